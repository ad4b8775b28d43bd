/*
 * Finishes the intro through IntroActivity.finishIntro when the interstitial flow reports its next
 * action, after the base handling runs.
 */
package app.intro

import com.welvora.library.ads.callback.InterCallback
import com.zenneza.stickermaker.funnyemoji.ui.intro.IntroActivity

class IntroInterCallback(private val activity: IntroActivity) : InterCallback() {
    override fun onNextAction() {
        super.onNextAction()
        IntroActivity.finishIntro(activity)
    }
}
