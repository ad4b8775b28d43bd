/*
 * Used as a no-argument callback. After the reward, the picked icon is applied, then every icon in
 * the option at index option is unlocked and its emojiDao entry deleted by path, and the screen
 * and icon pager are refreshed.
 */
package app.emoji.ui

import com.welvora.library.ads.callback.RewardedCallback
import app.sticker.model.IconModel
import com.zenneza.stickermaker.funnyemoji.ui.emoji.EmojiActivity

/**
 * Shows the "rewarded_create_special" ad and, once it is watched, unlocks every icon of the option.
 */
class RewardedCreateLauncher(
    private val activity: EmojiActivity,
    private val sticker: IconModel,
    private val stickerIdx: Int,
    private val option: Int,
) : () -> Unit {
    override fun invoke() {
        activity.showReward("rewarded_create_special", true, object : RewardedCallback(){
            override fun onNextAction() {
                activity.updateStickerIcon(sticker, stickerIdx, option)
                // The whole option is unlocked here, not only the picked icon.
                for (i in activity.options[option].listIcon) {
                    i.isShowAds = false
                    activity.emojiDao?.deleteByName(i.path)
                }
                activity.refresh()
                activity.pagerIconAdapter.notifyDataSetChanged()

            }
        })
    }
}
