/*
 * This is the share counterpart of ItemRewardCallback: on onNextAction it runs the host's
 * share-reward callback, then shares the sticker.
 */
package app.dialog

import com.welvora.library.ads.callback.RewardedCallback

class SecondItemRewardCallback(private val host: AddStickerToPackageDialog) : RewardedCallback() {
    override fun onNextAction() {
        super.onNextAction()
        host.onViewedShareReward.invoke()
        AddStickerToPackageDialog.shareSticker(host)
    }
}
