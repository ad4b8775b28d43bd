/*
 * Serializes the sticker view's stickers and then its undo list into the view model. Any exception
 * is logged and swallowed, so callers always continue. A failure in the first call skips the
 * second.
 */
package com.zenneza.stickermaker.funnyemoji.ui.emoji_edit

import android.util.Log

class SaveStickerStateCoroutine(private val activity: EditEmojiActivity) {
    suspend fun run() {
        try {
            activity.mViewModel.serializeStickers(activity.mDataBinding.stickerView.stickers)
            activity.mViewModel.serializeStickerPages(activity.mDataBinding.stickerView.undoList)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("DataStoreExample", "Error during setJsonUndoListSticker: ${e.message}")
        }
    }
}
