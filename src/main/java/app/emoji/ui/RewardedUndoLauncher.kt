package app.emoji.ui

import com.welvora.library.ads.callback.RewardedCallback
import app.sticker.model.IconModel
import com.zenneza.stickermaker.funnyemoji.ui.emoji.EmojiActivity

/**
 * Shows the rewarded ad and, once it is watched, counts the ad click for the current page
 * and unlocks the picked icon.
 */
class RewardedUndoLauncher(
    private val activity: EmojiActivity,
    private val sticker: IconModel,
    private val stickerIdx: Int,
    private val option: Int,
) : () -> Unit {
    override fun invoke() {
        activity.showReward("rewarded", true, object : RewardedCallback(){
            override fun onNextAction() {
                // Unlike the other rewarded launchers, this one also runs the base callback.
                super.onNextAction()
                // The counter belongs to currentPageIndex, which may differ from option, the page
                // whose icon is updated.
                activity.options[activity.currentPageIndex].countClickAdsItem++
                activity.updateStickerIcon(sticker, stickerIdx, option)
                sticker.isShowAds = false
                activity.emojiDao?.deleteByName(sticker.path)
                activity.pagerIconAdapter.notifyDataSetChanged()
            }
        })
    }
}
