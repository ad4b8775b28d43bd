/*
 * Shares the pack's loaded stickers with shareImages after checking permissions. When any
 * permission is missing, it only requests them with request code 1000 and shares nothing, so the
 * user has to tap again after granting. With all permissions present, it applies the same
 * loaded-count check as the other share actions.
 */
package app.fenriza

import app.datastore.shareImages
import android.widget.Toast
import com.welvora.library.ads.app_open_ads.AppOpenManager
import app.extensions.findActivity
import app.sticker.model.PackageModel
import app.datastore.PermissionUtils
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.my_creation.created_package_fragment.CreatedPackageFragment

/**
 * WhatsAppPermissionAction — passed to [SharePackBottomSheet] by [MoreClickAction].
 * Requests the permissions first when they are missing.
 */
class WhatsAppPermissionAction(
    private val stickerPack: PackageModel,
    private val fragment: CreatedPackageFragment,
) : () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel
        val activity = fragment.requireActivity()
        if (!PermissionUtils.hasAllPermissions(activity)) {
            // If findActivity yields null, no request is made and the tap does nothing beyond the
            // resume call below.
            activity.findActivity()?.let { PermissionUtils.requestAllPermissions(it, 1000) }
        } else {
            val viewModelStickers = vm.stickers
            if (viewModelStickers.size != stickerPack.stickers.size) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.please_wait_until_all_stickers_are_loaded),
                    Toast.LENGTH_SHORT,
                ).show()
            } else {
                shareImages(activity, viewModelStickers)
            }
        }
        AppOpenManager.getInstance().disableAppResumeWithActivity(fragment.requireActivity().javaClass)
    }
}
