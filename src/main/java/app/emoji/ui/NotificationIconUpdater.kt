/*
 * Sets isSelect to the given value on each icon that a selected sticker points at, matching option
 * id to pagerSelect and icon id to posSelect, then redraws the icon pager.
 */
package app.emoji.ui

import app.sticker.model.OptionsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.Sticker

suspend fun updateNotificationIcon(options: List<OptionsModel>, selectedStickerList: List<Sticker>, select: Boolean, pagerIconAdapter: PagerIconAdapter) {
    for (option in options) {
        for (inputItem in selectedStickerList) {
            if (option.id == inputItem.pagerSelect) {
                for (icon in option.listIcon) {
                    if (icon.id == inputItem.posSelect) {
                        icon.isSelect = select
                    }
                }
            }
        }
    }
    // Only the adapter refresh is moved to the main thread; the loops run on the caller's
    // dispatcher.
    withContext(Dispatchers.Main) {
        pagerIconAdapter.notifyDataSetChanged()
    }
}
