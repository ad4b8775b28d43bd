/*
 * Used as a no-argument callback. After the "rewarded" ad completes, the picked icon is applied,
 * its ad flag is cleared and its emojiDao entry is deleted by path, then the icon pager redraws.
 */
package app.emoji.ui

import com.welvora.library.ads.callback.RewardedCallback
import app.sticker.model.IconModel
import com.zenneza.stickermaker.funnyemoji.ui.emoji.EmojiActivity

/**
 * Shows the rewarded ad and, once it is watched, unlocks the picked icon.
 */
class RewardedStickerLauncher(
    private val activity: EmojiActivity,
    private val sticker: IconModel,
    private val stickerIdx: Int,
    private val option: Int,
) : () -> Unit {
    override fun invoke() {
        activity.showReward("rewarded", true, object : RewardedCallback(){
            override fun onNextAction() {
                activity.updateStickerIcon(sticker, stickerIdx, option)
                // Only this one icon is unlocked; the rest of its option keeps its flags.
                sticker.isShowAds = false
                activity.emojiDao?.deleteByName(sticker.path)
                activity.pagerIconAdapter.notifyDataSetChanged()
            }
        })
    }
}
