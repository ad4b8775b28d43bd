/*
 * Reacts to the more button of a created pack by notifying the adapter and logging an analytics
 * event. An empty pack only gets a toast. Otherwise one Glide bitmap load starts per sticker into
 * the fragment's view model, and a SharePackBottomSheet opens with four actions. Those actions
 * read the same view model later. They treat it as ready only when its lists match the pack's
 * sticker count, so the loads started here and the sheet's buttons share that state.
 */
package app.fenriza

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import app.ixrarex.SharePackBottomSheet
import app.sticker.model.PackageModel
import app.sticker.model.StickerPackInfo
import com.bumptech.glide.Glide
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.my_creation.created_package_fragment.CreatedPackageFragment
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref

/**
 * MoreClickAction — invoked when the more button is clicked for an item.
 * Captures [stickerPack], [owner], [fragment] — loads the pack's stickers as bitmaps into [fragment.viewModel]
 * and opens [SharePackBottomSheet].
 */
class MoreClickAction(
    private val stickerPack: PackageModel,
    private val owner: PackageAdapter,
    private val fragment: CreatedPackageFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.onMoreClick()
        val eventActivity = fragment.requireActivity()
        val bundle = Bundle()
        Log.e("AdmobEvent", "creation_package_more_click")
        FirebaseAnalytics.getInstance(eventActivity).logEvent("creation_package_more_click", bundle)
        if (stickerPack.stickers.isEmpty()) {
            Toast.makeText(
                fragment.requireActivity(),
                fragment.requireActivity().getString(R.string.there_is_no_item_in_this_folder),
                Toast.LENGTH_SHORT,
            ).show()
        } else {
            val vm = fragment.viewModel
            val context = fragment.requireActivity()
            // Both lists are cleared first so that entries from a previously opened pack don't
            // count towards this pack's total.
            vm.stickers.clear()
            vm.bitmaps.clear()
            for (modelInfo in stickerPack.stickers) {
                val stickerTarget = StickerBitmapTarget(vm, context, modelInfo)
                val requestBuilder = Glide.with(context)
                    .asBitmap()
                    .load(modelInfo.url)
                // Loads run asynchronously, so the sheet below is shown without waiting for them
                // and may be used before they finish.
                requestBuilder.into(stickerTarget)
            }

            // The ref exists before the sheet because the save action, which is a constructor
            // argument of the sheet, needs a handle to dismiss it. The element is filled right
            // after construction.
            val sheetRef = Ref.ObjectRef<SharePackBottomSheet>()
            val addToWhatsApp = AddToWhatsAppAction(stickerPack, fragment)
            val shareStickers = ShareStickersAction(stickerPack, fragment)
            val whatsappPermission = WhatsAppPermissionAction(stickerPack, fragment)
            val saveToGallery = SaveStickersToGalleryAction(fragment, stickerPack, sheetRef)
            sheetRef.element = SharePackBottomSheet(
                StickerPackInfo(),
                addToWhatsApp,
                shareStickers,
                whatsappPermission,
                saveToGallery,
            )
            sheetRef.element.show(fragment.childFragmentManager, "SharingAndAddingStickerPack")
        }
    }
}
