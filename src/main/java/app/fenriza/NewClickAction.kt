package app.fenriza

import android.view.View
import android.widget.Toast
import com.welvora.library.ads.inter_ads.InterManager
import app.sticker.model.PackageModel
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.my_creation.created_package_fragment.CreatedPackageFragment

/**
 * NewClickAction
 *
 * If the package has no stickers it shows a Toast; otherwise it shows the
 * "inter_creation" interstitial and then navigates to StickerPackDetailActivity
 * (via PackDetailInterCallback).
 *
 * Fields:
 *   stickerPack — the PackageModel whose detail screen to open
 *   owner       — PackageAdapter — called via onNewClick()
 *   fragment    — CreatedPackageFragment — used to get requireActivity()
 *                 and passed to PackDetailInterCallback.
 */
class NewClickAction(
    private val stickerPack: PackageModel,
    private val owner: PackageAdapter,
    private val fragment: CreatedPackageFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The adapter is notified before the emptiness check, so it hears about every click.
        owner.onNewClick()
        // An empty pack shows a toast and never reaches the interstitial.
        if (stickerPack.stickers.isEmpty()) {
            Toast.makeText(
                fragment.requireActivity(),
                fragment.requireActivity().getString(R.string.there_is_no_item_in_this_folder),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            val interCallback = PackDetailInterCallback(stickerPack, fragment)
            // Navigation happens only in PackDetailInterCallback.onNextAction, not here. The
            // activity is taken from owner.fragment, not from this fragment.
            InterManager.showInterAds(
                owner.fragment.requireActivity(),
                "inter_creation",
                interCallback,
                true
            )
        }
    }
}
