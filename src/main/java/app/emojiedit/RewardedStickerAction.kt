/*
 * When invoked, starts the "rewarded" placement with a callback that, once the reward flow
 * completes, unlocks this icon and adds it at the given position and page.
 */
package app.emojiedit

import app.sticker.model.IconModel
import com.zenneza.stickermaker.funnyemoji.ui.emoji_edit.EditEmojiActivity

internal class RewardedStickerAction(private val activity: EditEmojiActivity, private val item: IconModel,
                                     private val position: Int,
                                     private val pageIndex: Int) : () -> Unit {
    override fun invoke() {
        val callback = RewardedStickerCallback(activity, item, position, pageIndex)
        activity.showReward("rewarded", true, callback)
    }
}
