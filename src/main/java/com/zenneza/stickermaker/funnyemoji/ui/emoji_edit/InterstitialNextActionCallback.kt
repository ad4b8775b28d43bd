/*
 * An ad callback that runs the base onNextAction and then switches the editor into draw mode.
 */
package com.zenneza.stickermaker.funnyemoji.ui.emoji_edit

import com.welvora.library.ads.callback.InterCallback

class InterstitialNextActionCallback(val activity: EditEmojiActivity): InterCallback() {

    override fun onNextAction() {
        super.onNextAction()
        EditEmojiActivity.startDrawMode(activity)
    }
}
