/*
 * No-argument callback that asks the held EmojiActivity to refresh itself.
 */
package app.emoji.ui

import com.zenneza.stickermaker.funnyemoji.ui.emoji.EmojiActivity

class EmojiActivityRefreshLambda(private val activity: EmojiActivity) : () -> Unit {
    override fun invoke() {
        activity.refresh()
    }
}
