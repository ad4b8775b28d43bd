/*
 * Once the interstitial flow reaches onNextAction, this opens MainActivity from the held
 * InterestActivity with no extras.
 */
package com.zenneza.stickermaker.funnyemoji.ui.interest

import com.welvora.library.ads.callback.InterCallback
import com.zenneza.stickermaker.funnyemoji.ui.main.MainActivity

class InterestInterCallback(val activity: InterestActivity) : InterCallback() {
    override fun onNextAction() {
        super.onNextAction()
        activity.showActivity(MainActivity::class.java, null)
    }
}
