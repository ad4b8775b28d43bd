/*
 * Callback that takes a brush size, stores it on the activity, then applies the same value to the
 * drawing view's brush.
 */
package app.emoji.ui

import app.binding.BaseEmojiCreateBinding
import com.zenneza.stickermaker.funnyemoji.ui.emoji.EmojiActivity

class BrushSizeLambda(private val activity: EmojiActivity) : (Float) -> Unit {
    override fun invoke(size: Float) {
        activity.brushSize = size
        (activity.mDataBinding as BaseEmojiCreateBinding).drawingView.brushSettings.setSize(size)
    }
}
