/*
 * Saves each loaded bitmap of the pack to the gallery once the view model holds one bitmap per
 * sticker. It reports full success, a failure on the first sticker, or a partial save. File names
 * come from the sticker urls, paired with the bitmaps by index. All files go into one folder taken
 * from the first sticker's url.
 */
package app.fenriza

import android.widget.Toast
import app.ixrarex.SharePackBottomSheet
import app.datastore.fileNameFromUrl
import app.datastore.saveBitmapToGallery
import app.sticker.model.PackageModel
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.my_creation.created_package_fragment.CreatedPackageFragment
import kotlin.jvm.internal.Ref

/**
 * SaveStickersToGalleryAction — passed to [SharePackBottomSheet] by [MoreClickAction].
 * Captures [fragment], [stickerPack], [sheetRef].
 */
class SaveStickersToGalleryAction(
    private val fragment: CreatedPackageFragment,
    private val stickerPack: PackageModel,
    private val sheetRef: Ref.ObjectRef<SharePackBottomSheet>,
) : () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel
        val activity = fragment.requireActivity()
        val dismissSheetIfPresent = DismissSheetAction(sheetRef)
        if (vm.bitmaps.size != stickerPack.stickers.size) {
            Toast.makeText(
                activity,
                activity.getString(R.string.please_wait_until_all_stickers_are_loaded),
                Toast.LENGTH_SHORT,
            ).show()
        } else {
            // Folder name is the last path segment before the file name of the first sticker.
            val stickerParentFolder =
                stickerPack.stickers[0].url.substringBeforeLast('/').substringAfterLast('/')
            // For example, a first url ending in /packs/cats/a.png gives the folder cats for every
            // sticker. Bitmap j is then named after sticker j.
            val vmBitmaps = vm.bitmaps
            for ((j, bitmap) in vmBitmaps.withIndex()) {
                if (!saveBitmapToGallery(activity, bitmap, fileNameFromUrl(stickerPack.stickers[j].url), stickerParentFolder)) {
                    // A failure at index 0 means nothing was saved. A later failure means earlier
                    // ones were, e.g. failing at j = 2 leaves stickers 0 and 1 in the gallery.
                    if (j == 0) {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.download_failed),
                            Toast.LENGTH_SHORT,
                        ).show()
                    } else {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.some_stickers_are_not_downloaded),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                    // The loop stops at the first failure, so the success branch below is never
                    // reached in that case.
                    break
                }
                // The last index is reached only when every earlier save succeeded, so the sheet
                // is dismissed only after a complete save.
                if (j == vmBitmaps.lastIndex) {
                    dismissSheetIfPresent()
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.downloaded_successfully_to_gallery),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }
    }
}
