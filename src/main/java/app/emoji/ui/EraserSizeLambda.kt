package app.emoji.ui

import app.binding.BaseEmojiCreateBinding
import com.zenneza.stickermaker.funnyemoji.ui.emoji.EmojiActivity

/**
 * Stores the value as eraserSize on the activity, then passes it to the drawing view's brush
 * settings.
 */
class EraserSizeLambda(private val activity: EmojiActivity) : (Float) -> Unit {
    override fun invoke(size: Float) {
        activity.eraserSize = size
        (activity.mDataBinding as BaseEmojiCreateBinding).drawingView.brushSettings.setSize(size)
    }
}
