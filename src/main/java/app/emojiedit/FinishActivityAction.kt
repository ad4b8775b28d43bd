/*
 * Zero-argument callback that closes the edit activity when invoked.
 */
package app.emojiedit

import com.zenneza.stickermaker.funnyemoji.ui.emoji_edit.EditEmojiActivity

internal class FinishActivityAction(private val activity: EditEmojiActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
