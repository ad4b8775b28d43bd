/*
 * When invoked, sets the activity's isFirstLoad flag to true. Nothing here resets it.
 */
package com.zenneza.stickermaker.funnyemoji.ui.emoji_edit

class SetSecondFlagOnInvokeAction(val activity: EditEmojiActivity) : () -> Unit {
    override fun invoke() {
        activity.isFirstLoad = true
    }
}
