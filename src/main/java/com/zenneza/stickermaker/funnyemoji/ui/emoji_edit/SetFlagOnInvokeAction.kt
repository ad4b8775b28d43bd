/*
 * When invoked, sets the activity's isInitialized flag to true. Nothing here resets it.
 */
package com.zenneza.stickermaker.funnyemoji.ui.emoji_edit

class SetFlagOnInvokeAction(val activity: EditEmojiActivity) : () -> Unit {
    override fun invoke() {
        activity.isInitialized = true
    }
}
