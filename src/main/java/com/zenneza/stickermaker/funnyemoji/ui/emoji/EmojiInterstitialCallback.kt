/*
 * After the interstitial step, readies drawing, refreshes the sticker view's stickers, then opens
 * the drawing screen, in that order.
 */
package com.zenneza.stickermaker.funnyemoji.ui.emoji

import com.welvora.library.ads.callback.InterCallback
import app.binding.BaseEmojiCreateBinding

class EmojiInterstitialCallback(private val activity: EmojiActivity) : InterCallback() {

    override fun onNextAction() {
        super.onNextAction()
        activity.prepareDraw()
        (activity.mDataBinding as BaseEmojiCreateBinding).stickerView.refreshStickers()
        activity.openDraw()
    }
}
