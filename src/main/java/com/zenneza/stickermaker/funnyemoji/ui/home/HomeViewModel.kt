package com.zenneza.stickermaker.funnyemoji.ui.home

import androidx.fragment.app.Fragment
import app.sticker.model.StickerPackInfo
import stickerpack.StickerPackViewModel

/**
 * Home's view model: the pack actions of [StickerPackViewModel], started from a fragment.
 */
class HomeViewModel : StickerPackViewModel() {
    fun addToWhatsapp(fragment: Fragment, pack: StickerPackInfo) = addToWhatsapp(pack, fragment.requireActivity())
}
