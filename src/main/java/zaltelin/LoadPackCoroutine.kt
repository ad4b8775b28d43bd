/*
 * Runs as a suspend function. It looks the package up by the activity's packName on the IO
 * dispatcher, then shows its stickers in the view model.
 */
package zaltelin

import com.zenneza.stickermaker.funnyemoji.ui.sticker_pack_detail.StickerPackDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import stickerpack.StickerPackViewModel

/**
 * Reads the activity's package by name and shows its stickers.
 */
class LoadPackCoroutine(
    val viewModel: StickerPackViewModel,
    val activity: StickerPackDetailActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pack = withContext(Dispatchers.IO) {
            activity.packageDao?.getPackageByName(activity.packName.orEmpty())
        }
        // No dao or no such package gives an empty list; setValue needs the main thread, where
        // withContext has returned.
        viewModel.stickers.value = pack?.stickers.orEmpty()
    }
}
