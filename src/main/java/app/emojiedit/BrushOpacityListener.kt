package app.emojiedit

import app.binding.EmojiEditorBindingBase
import com.zenneza.stickermaker.funnyemoji.ui.emoji_edit.EditEmojiActivity

/**
 * Stores the value in eraserSize and applies it as the drawing view's brush size.
 */
internal class BrushOpacityListener(private val activity: EditEmojiActivity) : (Float) -> Unit {
    override fun invoke(opacity: Float) {
        activity.eraserSize = opacity
        val binding = activity.mDataBinding as EmojiEditorBindingBase
        binding.drawingView.brushSettings.setSize(opacity)
    }
}
