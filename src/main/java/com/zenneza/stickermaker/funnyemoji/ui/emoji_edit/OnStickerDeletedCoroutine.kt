package com.zenneza.stickermaker.funnyemoji.ui.emoji_edit

import app.sticker.model.OptionsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.Sticker

/**
 * Runs when a sticker is deleted.
 *
 * Marks the sticker's option-model as not-selected, then refreshes the sticker
 * pager on the main thread.
 */
class OnStickerDeletedCoroutine(
    private val activity: EditEmojiActivity,
    private val sticker: Sticker
) {
    /**
     * The selection flags are cleared on the caller's dispatcher. Only the adapter refresh is
     * moved to the main thread.
     */
    suspend fun run() {
        val listCategories = activity.categories as ArrayList<OptionsModel>
        for (model in listCategories) {
            if (model.id == sticker.pagerSelect) {
                for (optionModel in model.listIcon) {
                    // This mirrors the selection done during restore: any option matching both ids
                    // is cleared, not just the first match.
                    if (optionModel.id == sticker.posSelect) optionModel.isSelect = false
                }
            }
        }
        // The adapter must be notified on the main thread, so the call is switched there.
        withContext(Dispatchers.Main) {
            activity.pagerIconAdapter.notifyDataSetChanged()
        }
    }
}
