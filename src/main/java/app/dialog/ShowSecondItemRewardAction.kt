/*
 * Shows the same rewarded_downshare ad as ShowItemRewardAction, but its SecondItemRewardCallback
 * turns onNextAction into a share instead of a download.
 */
package app.dialog

import com.welvora.library.ads.reward_ads.RewardManager

class ShowSecondItemRewardAction(private val host: AddStickerToPackageDialog) :
    () -> Unit {
    override fun invoke() {
        val rewardCallback = SecondItemRewardCallback(host)
        val reload = true
        RewardManager.showRewardAds(
            host.activity,
            "rewarded_downshare",
            rewardCallback,
            reload
        )
    }
}
