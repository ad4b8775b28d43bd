/*
 * After a rewarded view finishes, adds the icon as a sticker, clears its ad flag and DAO entry,
 * and refreshes the icon pager.
 */
package app.emojiedit

import app.sticker.model.IconModel
import com.welvora.library.ads.callback.RewardedCallback
import com.zenneza.stickermaker.funnyemoji.ui.emoji_edit.EditEmojiActivity

internal class RewardedIncrementCallback(
    private val activity: EditEmojiActivity, private val item: IconModel,
    private val position: Int, private val pageIndex: Int
) :
    RewardedCallback() {
    override fun onNextAction() {
        super.onNextAction()
        // The counter is bumped on the current category, which may differ from the pageIndex used
        // for the sticker.
        val opt = activity.categories[activity.currentCategoryIndex]
        opt.countClickAdsItem = opt.countClickAdsItem + 1
        activity.addIconSticker(activity, item, position, pageIndex)
        item.isShowAds = false
        activity.emojiItemDao?.deleteByName(item.path)
        activity.pagerIconAdapter.notifyDataSetChanged()
    }
}
