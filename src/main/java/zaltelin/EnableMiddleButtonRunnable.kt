/*
 * Makes one of three reward buttons on the detail screen's reward panel clickable again, when
 * posted as a Runnable.
 */
package zaltelin

import app.binding.StickerPackDetailBinding
import com.zenneza.stickermaker.funnyemoji.ui.sticker_pack_detail.StickerPackDetailActivity

class EnableMiddleButtonRunnable(val activity: StickerPackDetailActivity, val which: Int) : Runnable {
    override fun run() {
        // A value of 0 enables layout4, 1 enables layout1, and any other value, such as 2, enables
        // layout2.
        when (which) {
            0 -> {
                (activity.mDataBinding as StickerPackDetailBinding).rewardViews.layout4.isClickable = true
            }
            1 -> {
                (activity.mDataBinding as StickerPackDetailBinding).rewardViews.layout1.isClickable = true
            }
            else -> {
                (activity.mDataBinding as StickerPackDetailBinding).rewardViews.layout2.isClickable = true
            }
        }
    }
}
