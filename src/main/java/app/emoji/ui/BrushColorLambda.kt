package app.emoji.ui

import app.binding.BaseEmojiCreateBinding
import com.zenneza.stickermaker.funnyemoji.ui.emoji.EmojiActivity

/**
 * The value is a color resource id. The activity stores it unchanged, and the brush gets the resolved
 * color.
 */
class BrushColorLambda(private val activity: EmojiActivity) : (Int) -> Unit {
    override fun invoke(color: Int) {
        activity.brushColor = color
        (activity.mDataBinding as BaseEmojiCreateBinding).drawingView.brushSettings.setColor((activity.resources.getColor(color)))
    }
}
