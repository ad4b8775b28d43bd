/*
 * Glide listener that hides a layer row's loading spinner once its image is ready.
 */
package app.emoji.ui

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class LayerImageLoadListener(private val viewHolder: LayerListAdapter.LayerViewHolder) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide carry on with its default failure handling, and the spinner
        // is left as it is.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        viewHolder.progressBar.visibility = View.GONE
        // Returning false lets Glide still place the drawable into the target image view.
        return false
    }
}
