/*
 * Takes a bitmap that Glide has loaded for one sticker and scales it to 512 by 512 pixels. It
 * keeps the scaled bitmap in the view model, caches it under a name taken from the sticker URL,
 * and adds the cached file's URI to the view model's sticker list.
 */
package app.fenriza

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import app.datastore.fileNameFromUrl
import app.datastore.getFileUri
import app.datastore.saveBitmapToCache
import app.sticker.model.StickerModel
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class StickerBitmapTarget(
    private val viewModel: CreatedPackageViewModel,
    activity: FragmentActivity,
    private val sticker: StickerModel,
) : CustomTarget<Bitmap>() {

    private val context: Context = activity

    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The aspect ratio is not kept, and filtering is off.
        val scaledBitmap: Bitmap =
            Bitmap.createScaledBitmap(resource, 512, 512, false)
        viewModel.bitmaps.add(scaledBitmap)

        val fileName = fileNameFromUrl(sticker.url)
        val cachedPath = saveBitmapToCache(context, scaledBitmap, fileName)
        // With a null path no URI is added, but the bitmap stays in bitmaps, so the two lists can
        // differ in length.
        cachedPath?.let {
            val uri = getFileUri(context, it)
            viewModel.stickers.add(uri)
        }
    }
}
