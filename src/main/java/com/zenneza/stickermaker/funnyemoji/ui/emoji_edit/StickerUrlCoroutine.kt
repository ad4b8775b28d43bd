/*
 * Saves the bitmap as a PNG under the given name and returns the result of saveBitmapAsPng. A null
 * bitmap returns null and writes nothing.
 */
package com.zenneza.stickermaker.funnyemoji.ui.emoji_edit

import android.graphics.Bitmap
import app.datastore.saveBitmapAsPng

class StickerUrlCoroutine(
    private val activity: EditEmojiActivity,
    private val bitmap: Bitmap?,
    private val name: String
) {
    suspend fun run(): String? {
        return bitmap?.let { saveBitmapAsPng(activity, it, name) }
    }
}
