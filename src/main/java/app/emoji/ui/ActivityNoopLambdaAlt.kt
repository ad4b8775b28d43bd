/*
 * Second no-argument callback holding an EmojiActivity; invoking it has no effect.
 */
package app.emoji.ui

import com.zenneza.stickermaker.funnyemoji.ui.emoji.EmojiActivity

class ActivityNoopLambdaAlt(private val activity: EmojiActivity) : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
