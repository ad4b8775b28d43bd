/*
 * Passes the view model's stickers to sendToTelegram, but only when it holds one loaded sticker
 * per sticker of the pack. Otherwise it shows a wait toast.
 */
package app.fenriza

import app.datastore.sendToTelegram
import android.widget.Toast
import com.welvora.library.ads.app_open_ads.AppOpenManager
import app.sticker.model.PackageModel
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.my_creation.created_package_fragment.CreatedPackageFragment

/**
 * ShareStickersAction — passed to [SharePackBottomSheet] by [MoreClickAction].
 */
class ShareStickersAction(
    private val stickerPack: PackageModel,
    private val fragment: CreatedPackageFragment,
) : () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel
        val activity = fragment.requireActivity()
        val viewModelStickers = vm.stickers
        // Any size difference, e.g. 4 of 6 loaded, is treated as still loading.
        if (viewModelStickers.size != stickerPack.stickers.size) {
            Toast.makeText(
                activity,
                activity.getString(R.string.please_wait_until_all_stickers_are_loaded),
                Toast.LENGTH_SHORT,
            ).show()
        } else {
            sendToTelegram(activity, viewModelStickers)
        }
        // This runs after both branches, so app-open resume is disabled even in the wait case.
        AppOpenManager.getInstance().disableAppResumeWithActivity(fragment.requireActivity().javaClass)
    }
}
