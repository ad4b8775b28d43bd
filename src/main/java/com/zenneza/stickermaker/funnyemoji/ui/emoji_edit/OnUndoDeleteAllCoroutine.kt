package com.zenneza.stickermaker.funnyemoji.ui.emoji_edit

import app.sticker.model.OptionsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs when a delete-all is undone.
 *
 * Marks every known icon as not-selected, then refreshes the sticker pager
 * on the main thread.
 */
class OnUndoDeleteAllCoroutine(
    private val activity: EditEmojiActivity
) {
    /**
     * Every option in every category is cleared, not only those tied to the affected stickers.
     */
    suspend fun run() {
        for (model in activity.categories as ArrayList<OptionsModel>) {
            for (optionModel in model.listIcon) optionModel.isSelect = false
        }
        // The adapter refresh runs on the main thread after all flags have been reset.
        withContext(Dispatchers.Main) {
            activity.pagerIconAdapter.notifyDataSetChanged()
        }
    }
}
