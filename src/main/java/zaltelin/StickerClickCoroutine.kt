/*
 * Deletes one sticker. It copies the current list and drops the entry at position. It then writes
 * the rest to the stored package on the IO dispatcher, shows it and calls onDone.
 */
package zaltelin

import com.zenneza.stickermaker.funnyemoji.ui.sticker_pack_detail.StickerPackDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import stickerpack.StickerPackViewModel

/**
 * Removes the sticker at [position] from the activity's package, shows the rest and closes the
 * sticker dialog.
 */
class StickerClickCoroutine(
    val activity: StickerPackDetailActivity,
    val viewModel: StickerPackViewModel,
    val position: Int,
    val onDone: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A copy, so the LiveData's current list is not changed in place.
        val stickers = ArrayList(viewModel.stickers.value.orEmpty())
        // Throws IndexOutOfBoundsException outside 0 until size; with 3 stickers and position 1,
        // those at 0 and 2 stay.
        stickers.removeAt(position)
        withContext(Dispatchers.IO) {
            val dao = activity.packageDao
            // Without a dao or package the write is skipped, but the shortened list is still
            // shown.
            dao?.getPackageByName(activity.packName.orEmpty())?.let { dao.updateStickers(it.id, stickers) }
        }
        viewModel.stickers.value = stickers
        onDone()
    }
}
