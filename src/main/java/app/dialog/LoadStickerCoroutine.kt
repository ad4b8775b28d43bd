/*
 * Loads the dialog's sticker url through Glide as a Bitmap into stickerImage. On failure it logs
 * the error and shows a toast. On success it starts two coroutines in the activity's lifecycle
 * scope: one on Main hides the progress bar and keeps the bitmap, and one on IO writes it to a
 * cache file and keeps the path.
 */
package app.dialog

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.datastore.fileNameFromUrl
import app.datastore.saveBitmapToCache
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun AddStickerToPackageDialog.loadStickerCoroutine() {
    Glide.with(context).asBitmap().load(sticker.url).listener(object : RequestListener<Bitmap> {
        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean
        ): Boolean {
            Log.d("CHECK_BUG", e.toString())
            Toast.makeText(context, "Load sticker failed", Toast.LENGTH_SHORT).show()
            // Returning false leaves Glide's default handling in place, so the target still
            // receives the failure.
            return false
        }

        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // The two coroutines run independently, so stickerBitmap and stickerFilePath can be
            // set in either order, and the path may not yet be set when the bitmap is.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                // Hide the progress and keep the loaded sticker
                progressBar.visibility = View.GONE
                stickerBitmap = resource
            }
            activity.lifecycleScope.launch(Dispatchers.IO) {
                // Save the sticker to a cache file
                stickerFilePath = saveBitmapToCache(
                    context, resource, fileNameFromUrl(sticker.url)
                )
            }

            // Returning false lets Glide still place the bitmap into stickerImage itself.
            return false
        }
    }).into(stickerImage)

}
