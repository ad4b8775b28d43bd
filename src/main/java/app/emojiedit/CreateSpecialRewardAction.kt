/*
 * When invoked, starts the "rewarded_create_special" placement, handing the activity a callback
 * that carries the icon, its position and its page index.
 */
package app.emojiedit

import app.sticker.model.IconModel
import com.zenneza.stickermaker.funnyemoji.ui.emoji_edit.EditEmojiActivity

internal class CreateSpecialRewardAction(private val activity: EditEmojiActivity, private val item: IconModel,
                                         private val position: Int,
                                         private val pageIndex: Int) : () -> Unit {
    override fun invoke() {
        val callback = CreateSpecialRewardCallback(activity, item, position, pageIndex)
        activity.showReward("rewarded_create_special", true, callback)
    }
}
