/*
 * Callback with no parameters that holds an EmojiActivity and does nothing when invoked.
 */
package app.emoji.ui

import com.zenneza.stickermaker.funnyemoji.ui.emoji.EmojiActivity

class ActivityNoopLambda(private val activity: EmojiActivity) : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
