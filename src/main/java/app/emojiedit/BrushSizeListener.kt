/*
 * Records a new brush size on the activity and pushes the same value into the drawing view's brush
 * settings.
 */
package app.emojiedit

import app.binding.EmojiEditorBindingBase
import com.zenneza.stickermaker.funnyemoji.ui.emoji_edit.EditEmojiActivity

internal class BrushSizeListener(private val activity: EditEmojiActivity) : (Float) -> Unit {
    override fun invoke(size: Float) {
        activity.brushSize = size
        val binding = activity.mDataBinding as EmojiEditorBindingBase
        binding.drawingView.brushSettings.setSize(size)
    }
}
