/*
 * Hides the pack name label when the activity's pack name is empty or is the literal text "null",
 * which is what toString() gives for null.
 */
package com.zenneza.stickermaker.funnyemoji.ui.sticker_pack_detail

import android.view.View
import app.binding.StickerPackDetailBinding

class HideEmptyNameAction(private val activity: StickerPackDetailActivity) {
    fun run() {
        if (activity.packName == "" || activity.packName == "null") {
            (activity.mDataBinding as StickerPackDetailBinding).packNameLabel.visibility = View.GONE
        }
    }
}
