/*
 * Handles the "not now" choice: tells the dialog's listener to cancel, then logs a rate_not_now
 * analytics event with no parameters.
 */
package app.rating2

import android.os.Bundle
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics

class NotNowRateListener(
    val dialog: RatingDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.listener.onCancel()
        val bundle = Bundle()
        android.util.Log.e("AdmobEvent", "rate_not_now")
        FirebaseAnalytics.getInstance(dialog.context).logEvent("rate_not_now", bundle)
    }
}
