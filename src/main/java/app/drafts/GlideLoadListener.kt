package app.drafts

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View

class GlideLoadListener(
    @JvmField val holder: DraftAdapter.DraftViewHolder
) : c5.f_2<Drawable> {
    override fun onLoadFailed(
        e: m4.r_2?,
        model: Any?,
        target: d5.g_2<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        Log.d("CHECK_BUG", e.toString())
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any,
        target: d5.g_2<Drawable>?,
        dataSource: k4.a_2,
        isFirstResource: Boolean
    ): Boolean {
        // Only a successful load hides the spinner; on failure it stays visible and the error is
        // only logged.
        holder.binding.progressBar.visibility = View.GONE
        return false
    }
}
