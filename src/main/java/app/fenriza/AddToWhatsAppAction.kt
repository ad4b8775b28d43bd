/*
 * Handles the add-to-WhatsApp choice of the share sheet. It first checks that the view model holds
 * one loaded sticker per sticker of the pack and that there are at least three. Only then does it
 * build a WhatsAppStickerPack, register it with StickerPackRegistry and hand it to the fragment.
 */
package app.fenriza

import android.widget.Toast
import com.welvora.library.ads.app_open_ads.AppOpenManager
import app.sticker.model.PackageModel
import app.whatsapp.StickerPackRegistry
import app.whatsapp.WhatsAppStickerPack
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.my_creation.created_package_fragment.CreatedPackageFragment

/**
 * AddToWhatsAppAction — passed to [SharePackBottomSheet] by [MoreClickAction].
 * The pack is only handed on once all stickers are loaded and there are at least 3 of them.
 */
class AddToWhatsAppAction(
    private val stickerPack: PackageModel,
    private val fragment: CreatedPackageFragment,
) : () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel
        // Any size difference is treated as still loading, e.g. a pack of 5 with 3 loaded stickers
        // only shows the wait toast.
        if (vm.stickers.size != stickerPack.stickers.size) {
            Toast.makeText(
                fragment.requireActivity(),
                fragment.requireActivity().getString(R.string.please_wait_until_all_stickers_are_loaded),
                Toast.LENGTH_SHORT,
            ).show()
        } else if (vm.stickers.size < 3) {
            // A fully loaded pack of 2 stickers ends here, because 2 is below the minimum of 3.
            fragment.showErrorDialog()
        } else {
            val prefs = fragment.requireActivity().getSharedPreferences("APP_BUNDLE_NAME", 0)
            val randomKey = prefs.all["RANDOM_IDENTIFIER_FOR_WHATSAPP_STICKER"]
            // The identifier joins the pack id with the stored random value, e.g. id 12 and value
            // x9 give "12x9".
            val value = "${stickerPack.id}$randomKey"
            val stickerPackModel = WhatsAppStickerPack(
                fragment.requireActivity(),
                value,
                vm.stickers,
                stickerPack.packageName,
            )
            StickerPackRegistry.register(stickerPackModel)
            fragment.addToWhatsapp(stickerPackModel)
        }
        // This runs after every branch, so app-open resume is disabled even when nothing was
        // handed on.
        AppOpenManager.getInstance().disableAppResumeWithActivity(fragment.requireActivity().javaClass)
    }
}
