/*
 * Records a new eraser size on the activity and applies it through the same brush settings that
 * the brush size uses.
 */
package app.emojiedit

import app.binding.EmojiEditorBindingBase
import com.zenneza.stickermaker.funnyemoji.ui.emoji_edit.EditEmojiActivity

internal class EraserSizeListener(private val activity: EditEmojiActivity) : (Float) -> Unit {
    override fun invoke(size: Float) {
        activity.eraserSize = size
        val binding = activity.mDataBinding as EmojiEditorBindingBase
        binding.drawingView.brushSettings.setSize(size)
    }
}
