/*
 * A selection callback that ignores the pack it receives.
 */
package com.zenneza.stickermaker.funnyemoji.ui.suggest

import app.sticker.model.StickerPackInfo

internal object EmptyItemHandler : (StickerPackInfo) -> Unit {
    override fun invoke(it: StickerPackInfo) {
    }
}
