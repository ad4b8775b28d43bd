/*
 * Unlocks a single icon after its rewarded view. The icon is added as a sticker, its ad flag is
 * cleared and its DAO entry is deleted by path, then the pager redraws.
 */
package app.emojiedit

import app.sticker.model.IconModel
import com.welvora.library.ads.callback.RewardedCallback
import com.zenneza.stickermaker.funnyemoji.ui.emoji_edit.EditEmojiActivity

internal class RewardedStickerCallback(private val activity: EditEmojiActivity, private val item: IconModel,
                                       private val position: Int,
                                       private val pageIndex: Int) :
    RewardedCallback() {

    override fun onNextAction() {
        super.onNextAction()
        activity.addIconSticker(activity, item, position, pageIndex)
        item.isShowAds = false
        // The DAO is optional; when it is null, only the in-memory flag changes.
        activity.emojiItemDao?.deleteByName(item.path)
        activity.pagerIconAdapter.notifyDataSetChanged()
    }
}
