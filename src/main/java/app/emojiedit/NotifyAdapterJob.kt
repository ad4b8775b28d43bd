package app.emojiedit

import app.emoji.ui.PagerIconAdapter
import kotlinx.coroutines.CoroutineScope

/** Refreshes [adapter]; [UpdateNotificationIconJob] runs it on the main dispatcher. */
class NotifyAdapterJob(private val adapter: PagerIconAdapter) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Redraws every item, because the caller does not track which icons changed.
        adapter.notifyDataSetChanged()
    }
}
