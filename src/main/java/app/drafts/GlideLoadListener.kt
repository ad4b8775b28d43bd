/*
 * Follows the Glide load of one draft row's image and hides that row's progress bar once the
 * drawable is ready. A failure is only logged under CHECK_BUG, so the bar stays visible.
 */
package app.drafts

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GlideLoadListener(
    @JvmField val holder: DraftAdapter.DraftViewHolder
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        Log.d("CHECK_BUG", e.toString())
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        holder.binding.progressBar.visibility = View.GONE
        // Returning false lets Glide still put the drawable into image3 itself.
        return false
    }
}
