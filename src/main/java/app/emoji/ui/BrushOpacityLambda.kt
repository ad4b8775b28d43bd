package app.emoji.ui

import app.binding.BaseEmojiCreateBinding
import com.zenneza.stickermaker.funnyemoji.ui.emoji.EmojiActivity

/**
 * Stores the value as brushOpacity on the activity, then passes it to the drawing view's brush
 * settings.
 */
class BrushOpacityLambda(private val activity: EmojiActivity) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        activity.brushOpacity = p1
        (activity.mDataBinding as BaseEmojiCreateBinding).drawingView.brushSettings.setSize(p1)
    }
}
