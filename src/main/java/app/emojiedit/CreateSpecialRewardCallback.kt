/*
 * Chains two rewarded requests on the same placement. Finishing the first one asks for a second,
 * and only finishing the second adds the icon and unlocks the whole category page.
 */
package app.emojiedit

import app.sticker.model.IconModel
import com.welvora.library.ads.callback.RewardedCallback
import com.zenneza.stickermaker.funnyemoji.ui.emoji_edit.EditEmojiActivity

internal class CreateSpecialRewardCallback(private val activity: EditEmojiActivity, private val item: IconModel,
                                           private val position: Int,
                                           private val pageIndex: Int) : RewardedCallback() {
    override fun onNextAction() {
        super.onNextAction()
        activity.showReward(
            "rewarded_create_special", true, object : RewardedCallback() {
                override fun onNextAction() {
                    super.onNextAction()
                    activity.addIconSticker(activity, item, position, pageIndex)
                    // Every icon in the page, not just the chosen one, loses its ad flag and its
                    // stored DAO entry by path.
                    activity.categories[pageIndex].listIcon.forEach { icon ->
                        icon.isShowAds = false
                        activity.emojiItemDao?.deleteByName(icon.path)
                    }
                    activity.hideLockLayout(activity)
                    activity.pagerIconAdapter.notifyDataSetChanged()
                }
            }
        )
    }
}
