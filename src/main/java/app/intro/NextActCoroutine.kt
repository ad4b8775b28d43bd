/*
 * Decides how the intro ends: either directly, or through an "inter_intro" interstitial whose
 * callback ends it afterwards. The decision uses a remote-config list of positions and the stored
 * count of intro interstitials.
 */
package app.intro

import app.braterel.ImageUtils
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.Admob
import com.zenneza.stickermaker.funnyemoji.ui.intro.IntroActivity

suspend fun nextActCoroutine(activity: IntroActivity) {
    val positionConfig = RemoteConfigHelper.getInstance().get_config_string(activity, "position_show_inter_intro")
    val positions = ImageUtils.parsePositions(positionConfig)

    // If the ad condition fails, the intro finishes without reading the count.
    if (!Admob.getInstance().checkCondition(activity, "inter_intro")) {
        IntroActivity.finishIntro(activity)
        return
    }

    val dataStore = activity.dataStore
    val count = dataStore.getCountShowInterIntro()
    // The count is compared as text, so a count of 2 matches only when the parsed positions
    // contain "2".
    val positionString = count.toString()

    if (positions.contains(positionString)) {
        activity.showInter(
            "inter_intro",
            false,
            IntroInterCallback(activity)
        )
    } else {
        IntroActivity.finishIntro(activity)
    }
}
