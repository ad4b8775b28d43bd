package com.zenneza.stickermaker.funnyemoji.ui.emoji

import com.zenneza.stickermaker.funnyemoji.R
import app.menu.MorePopupMenu

class ToolMenuListener(private val activity: EmojiActivity) : MorePopupMenu.OnToolClickListener {

    override fun onItemSelected(position: Int) {
        // position is compared with view ids, not list indexes; any other id does nothing.
        when (position) {
            R.id.ll_layer -> {
                activity.openLayer()
            }

            R.id.ll_text -> {
                activity.openText()
            }

            R.id.ll_draw -> {
                activity.prepareDraw()
                activity.openDraw()
            }
        }
    }
}
