/*
 * Renders the editor's sticker view into one Bitmap through its createBitmap call.
 */
package com.zenneza.stickermaker.funnyemoji.ui.emoji_edit

import android.graphics.Bitmap

class BitmapStickerCoroutine(private val activity: EditEmojiActivity) {
    suspend fun run(): Bitmap {
        return activity.mDataBinding.stickerView.createBitmap()
    }
}
