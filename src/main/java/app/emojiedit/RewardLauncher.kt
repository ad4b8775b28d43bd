/*
 * Defers the ad request until invoke is called, so the launcher can be built now and run later.
 */
package app.emojiedit

import app.sticker.model.IconModel
import com.zenneza.stickermaker.funnyemoji.ui.emoji_edit.EditEmojiActivity

/** Shows the rewarded ad and hands the chosen icon to [RewardedIncrementCallback]. */
class RewardLauncher(
    private val activity: EditEmojiActivity,
    private val layer: IconModel,
    private val pageIndex: Int,
    private val itemIndex: Int
) : () -> Unit {

    override fun invoke() {
        // Passes the "rewarded" key and true through; the callback receives the same icon and
        // positions.
        activity.showReward(
            "rewarded",
            true,
            RewardedIncrementCallback(
                activity,
                layer,
                pageIndex,
                itemIndex,
            )
        )
    }
}
