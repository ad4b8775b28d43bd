/*
 * Routes taps from the more-tools popup menu by view id: ll_layer opens the layer sheet, ll_text
 * the text dialog and ll_draw draw mode. Any other id is ignored.
 */
package com.zenneza.stickermaker.funnyemoji.ui.emoji_edit

import com.zenneza.stickermaker.funnyemoji.R
import app.menu.MorePopupMenu

class ToolTabClickListener(val activity: EditEmojiActivity) : MorePopupMenu.OnToolClickListener {
    override fun onItemSelected(id: Int) {
        when (id) {
            R.id.ll_layer -> EditEmojiActivity.openLayerSheet(activity)
            R.id.ll_text -> EditEmojiActivity.openTextDialog(activity)
            R.id.ll_draw -> EditEmojiActivity.startDrawMode(activity)
        }
    }
}
