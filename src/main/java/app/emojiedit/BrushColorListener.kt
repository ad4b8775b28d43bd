/*
 * Applies a chosen colour resource ID to the drawing brush.
 */
package app.emojiedit

import app.binding.EmojiEditorBindingBase
import com.zenneza.stickermaker.funnyemoji.ui.emoji_edit.EditEmojiActivity

internal class BrushColorListener(private val activity: EditEmojiActivity) : (Int) -> Unit {
    override fun invoke(color: Int) {
        // Stores the resource ID itself, not the resolved colour value.
        activity.selectedColor = color
        val binding = activity.mDataBinding as EmojiEditorBindingBase
        binding.drawingView.brushSettings.setColor(activity.resources.getColor(color))
    }
}
