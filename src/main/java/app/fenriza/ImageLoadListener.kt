package app.fenriza

import android.util.Log
import android.view.View
import app.engine.ImageLoadError
import app.load.DataSourceType
import app.request.ImageRequestListener
import app.target.ImageTarget

/*
 * Glide request listener for image loading
 *
 * 1. onLoadFailed: logs the error for debugging purposes.
 * 2. onResourceReady: hides the holder's loading view.
 */
class ImageLoadListener(private val callback: PackageAdapter.ViewHolder) : ImageRequestListener{
    /**
     * Only logs. Returning false leaves the loading view visible, because it is hidden only on
     * success.
     */
    override fun onLoadFailed(
        e: ImageLoadError?,
        model: Any?,
        target: ImageTarget,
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
        resource: Any?,
        model: Any,
        target: ImageTarget?,
        dataSource: DataSourceType,
        isFirstResource: Boolean
    ): Boolean {
        // Hide the loading indicator once the resource is ready
        callback.binding.loadingView.visibility = View.GONE

        return false // Return false to allow Glide to handle the resource
    }

}
