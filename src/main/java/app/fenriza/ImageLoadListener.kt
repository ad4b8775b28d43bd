package app.fenriza

import android.util.Log
import android.view.View
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/*
 * Glide request listener for image loading
 *
 * 1. onLoadFailed: logs the error for debugging purposes.
 * 2. onResourceReady: hides the holder's loading view.
 */
class ImageLoadListener(private val callback: PackageAdapter.ViewHolder) : RequestListener<Drawable> {
    /**
     * Only logs. Returning false leaves the loading view visible, because it is hidden only on
     * success.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        Log.d("CHECK_BUG", e.toString()) // Log the error for debugging
        return false // Return false to allow Glide to handle the failure
    }

    /**
     * Returning false leaves the default result handling in place. This listener only hides the
     * holder's loading view.
     */
    override fun onResourceReady(
        resource: Drawable?,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Hide the loading indicator once the resource is ready
        callback.binding.pbIcon.visibility = View.GONE

        return false // Return false to allow Glide to handle the resource
    }

}
