/*
 * Zero-argument callback holding the edit activity; invoking it does nothing.
 */
package app.emojiedit

import com.zenneza.stickermaker.funnyemoji.ui.emoji_edit.EditEmojiActivity

internal class ActivityNoOpSecondAction(
    private val activity: EditEmojiActivity
) : () -> Unit {
    override fun invoke() {
    }
}
