/*
 * Routes popup tool menu clicks to the activity's layer, text or drawing screens.
 */
package com.zenneza.stickermaker.funnyemoji.ui.emoji

import com.zenneza.stickermaker.funnyemoji.R
import app.menu.MorePopupMenu

class ToolMenuListener(private val activity: EmojiActivity) : MorePopupMenu.OnToolClickListener {

    override fun onItemSelected(id: Int) {
        // Any other id does nothing.
        when (id) {
            R.id.ll_layer -> {
                activity.openLayer()
            }

            R.id.ll_text -> {
                activity.openText()
            }

            R.id.ll_draw -> {
                // prepareDraw runs before openDraw here, in the same order the interstitial
                // callback uses.
                activity.prepareDraw()
                activity.openDraw()
            }
        }
    }
}
