/*
 * Shows the rewarded_downshare rewarded ad with reload set to true. Its ItemRewardCallback turns
 * onNextAction into a sticker download.
 */
package app.dialog

import com.welvora.library.ads.reward_ads.RewardManager

class ShowItemRewardAction(private val host: AddStickerToPackageDialog) : () -> Unit {
    override fun invoke() {
        val rewardCallback = ItemRewardCallback(host)
        val reload = true
        RewardManager.showRewardAds(
            host.activity,
            "rewarded_downshare",
            rewardCallback,
            reload
        )
    }
}
