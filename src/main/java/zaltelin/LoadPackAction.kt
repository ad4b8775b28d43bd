/*
 * Starts LoadPackCoroutine with the activity and its view model when invoked.
 */
package zaltelin

import com.zenneza.stickermaker.funnyemoji.ui.sticker_pack_detail.StickerPackDetailActivity
import stickerpack.StickerPackViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadPackAction(val activity: StickerPackDetailActivity) : (() -> Unit) {
    override fun invoke() {
        val mViewModel: StickerPackViewModel = activity.mViewModel
        // The new scope uses the main dispatcher, so the block starts on the main thread.
        CoroutineScope(Dispatchers.Main).launch(
            block = LoadPackCoroutine(mViewModel, activity)
        )
    }
}
