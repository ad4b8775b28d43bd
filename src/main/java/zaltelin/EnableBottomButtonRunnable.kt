/*
 * Makes one of two reward buttons on the detail screen's reward panel clickable again, when posted
 * as a Runnable.
 */
package zaltelin

import app.binding.StickerPackDetailBinding
import com.zenneza.stickermaker.funnyemoji.ui.sticker_pack_detail.StickerPackDetailActivity

class EnableBottomButtonRunnable(val activity: StickerPackDetailActivity, val which: Int) : Runnable {
    override fun run() {
        // A value of 0 enables layout3; every other value enables layout1.
        when (which) {
            0 -> {
                (activity.mDataBinding as StickerPackDetailBinding).rewardViews.layout3.isClickable = true
            }
            else -> {
                (activity.mDataBinding as StickerPackDetailBinding).rewardViews.layout1.isClickable = true
            }
        }
    }

}
