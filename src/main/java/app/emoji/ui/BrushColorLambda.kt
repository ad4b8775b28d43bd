package app.emoji.ui

import app.binding.BaseEmojiCreateBinding
import com.zenneza.stickermaker.funnyemoji.ui.emoji.EmojiActivity

/**
 * p1 is a color resource id. The activity stores it unchanged, and the brush gets the resolved
 * color.
 */
class BrushColorLambda(private val activity: EmojiActivity) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        activity.brushColor = p1
        (activity.mDataBinding as BaseEmojiCreateBinding).drawingView.brushSettings.setColor((activity.resources.getColor(p1)))
    }
}
