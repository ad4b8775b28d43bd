/*
 * Wraps finishing the emoji screen as a no-argument function value for callbacks.
 */
package app.emoji.ui

import com.zenneza.stickermaker.funnyemoji.ui.emoji.EmojiActivity

class ActivityFinishAction(private val activity: EmojiActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
