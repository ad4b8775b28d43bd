/*
 * Interstitial ad callback that, when the ad flow signals the next action, opens MainActivity with
 * the given bundle and finishes every activity in the task's affinity.
 */
package app.rating

import android.os.Bundle
import com.welvora.library.ads.callback.InterCallback
import com.zenneza.stickermaker.funnyemoji.ui.main.MainActivity
import com.zenneza.stickermaker.funnyemoji.ui.success.SuccessActivity

class ShowMainCallback(
    private val activity: SuccessActivity,
    private val bundle: Bundle
) : InterCallback() {
    override fun onNextAction() {
        super.onNextAction()
        activity.showActivity(MainActivity::class.java, bundle)
        activity.finishAffinity()
    }
}
