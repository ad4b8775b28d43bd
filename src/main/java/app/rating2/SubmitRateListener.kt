/*
 * Handles the rating dialog's submit button. A rating of zero stars only shows a feedback prompt
 * and stops. Ratings of 1 to 4 hide both views and call onLater, and 5 shows the icon and calls
 * onSend. Both non-zero paths then log rate_submit with the star count.
 */
package app.rating2

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.zenneza.stickermaker.funnyemoji.R
import com.google.firebase.analytics.FirebaseAnalytics

class SubmitRateListener(
    val dialog: RatingDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Fractional ratings are truncated, e.g. 4.5 counts as 4 and takes the onLater path.
        val rate = dialog.ratingBar.rating.toInt()

        if (rate == 0) {
            Toast.makeText(
                dialog.context,
                dialog.context.resources!!.getString(R.string.Please_feedback),
                Toast.LENGTH_SHORT
            ).show()
            return
        } else {
            if (rate <= 4) {
                dialog.bannerView.visibility = View.GONE
                dialog.iconView.visibility = View.GONE
                val listener = dialog.listener
                dialog.ratingBar.rating
                listener.onLater()
            } else {
                dialog.bannerView.visibility = View.GONE
                dialog.iconView.visibility = View.VISIBLE
                dialog.listener.onSend()

            }
        }
        val bundle = Bundle()
        bundle.putString("rate_star", rate.toString())
        android.util.Log.e("AdmobEvent", "rate_submit")
        FirebaseAnalytics.getInstance(dialog.context).logEvent("rate_submit", bundle)
    }
}
