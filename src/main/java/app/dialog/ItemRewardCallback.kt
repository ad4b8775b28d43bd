/*
 * When the rewarded flow calls onNextAction, this runs the host's download-reward callback after
 * super and then downloads the sticker.
 */
package app.dialog

import com.welvora.library.ads.callback.RewardedCallback

class ItemRewardCallback(private val host: AddStickerToPackageDialog) : RewardedCallback() {

    override fun onNextAction() {
        super.onNextAction()
        host.onViewedDownloadReward.invoke()
        AddStickerToPackageDialog.downloadSticker(host)
    }
}
