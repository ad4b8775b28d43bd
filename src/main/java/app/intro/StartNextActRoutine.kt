/*
 * Decides at the end of the intro whether to show an interstitial ad before moving on. An ad is
 * shown only when remote config enables inter_intro and the stored intro count appears in the
 * configured position list. In that case the ad's callback does the navigation. In every other
 * case navigation happens at once.
 */
package app.intro

import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.callback.InterCallback
import app.braterel.ImageUtils
import com.zenneza.stickermaker.funnyemoji.ui.intro.IntroNewActivity

class StartNextActRoutine(private val activity: IntroNewActivity) {

    suspend fun startNextAct() {
        val positionPosIntro =
            RemoteConfigHelper.getInstance().get_config_string(activity, "position_show_inter_intro")
        val listPosIntro = ImageUtils.parsePositions(positionPosIntro)
        if (RemoteConfigHelper.getInstance().get_config(activity, "inter_intro")) {
            val countInter =
                activity.dataStore.getCountShowInterIntro()
            // The count is compared as text, so a count of 2 matches only if the parsed list holds
            // the string "2".
            if (listPosIntro.contains(countInter.toString())) {
                activity.showInter(
                    "inter_intro",
                    false,
                    NextActInterCallback(activity)
                )
            } else {
                IntroNewActivity.navigateAfterIntro(activity)
            }
        } else {
            IntroNewActivity.navigateAfterIntro(activity)
        }
    }


    class NextActInterCallback(private val activity: IntroNewActivity) : InterCallback() {
        override fun onNextAction() {
            super.onNextAction()
            IntroNewActivity.navigateAfterIntro(activity)
        }
    }
}
