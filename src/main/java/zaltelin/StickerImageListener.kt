/*
 * Watches a sticker image load for one adapter row.
 */
package zaltelin

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class StickerImageListener(val holder: StickerAdapter.StickerViewHolder) : RequestListener<Drawable> {

    /**
     * Only logs the error; the progress bar stays shown, and returning false lets Glide go on with
     * its usual failure handling.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        Log.d("CHECK_BUG", "$e")
        return false
    }

    /**
     * Hides the row's progress bar, and returning false leaves Glide to put the image into the
     * view.
     */
    override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        holder.binding.progressBar.visibility = View.GONE
        return false
    }

}
