package com.zenneza.stickermaker.funnyemoji.ui.emoji_edit

/**
 * Refreshes the sticker-pager adapter, then dismisses the loading dialog.
 */
class NotifyAdapterAndDismissCoroutine(
    private val activity: EditEmojiActivity
) {
    /**
     * The adapter is refreshed before the dialog is dismissed, so the pager is already current
     * when it becomes visible. This method does not switch dispatcher, unlike the delete handlers.
     */
    suspend fun run() {
        activity.pagerIconAdapter.notifyDataSetChanged()
        activity.loadingDialog.dismiss()
    }
}
