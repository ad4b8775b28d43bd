/*
 * Runs as a suspending block that writes notificationOrFist into every icon whose page id and own
 * id equal a sticker's pagerSelect and posSelect.
 */
package app.emojiedit

import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.Sticker
import app.emoji.ui.PagerIconAdapter
import app.sticker.model.OptionsModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sets the selection flag of every icon that one of [stickers] points at,
 * then refreshes the adapter on the main thread.
 */
class UpdateNotificationIconJob(
    private val pages: List<OptionsModel>,
    private val stickers: List<Sticker>,
    private val notificationOrFist: Boolean,
    private val iconAdapter: PagerIconAdapter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The nested loops cost pages × stickers × icons checks; a sticker with no matching page
        // or icon changes nothing.
        pages.forEach { page ->
            stickers.forEach { item ->
                if (page.id == item.pagerSelect) {
                    page.listIcon.forEach { `val` ->
                        if (`val`.id == item.posSelect) {
                            // Every match gets the same value, so a call either sets or clears all
                            // of them.
                            `val`.isSelect = notificationOrFist
                        }
                    }
                }
            }
        }
        withContext(Dispatchers.Main, NotifyAdapterJob(iconAdapter))
    }
}
