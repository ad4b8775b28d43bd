/*
 * Handles the three choices of the rating dialog shown over SuccessActivity. Sending asks the Play
 * review manager for review info and passes the result to ReviewCompleteListener. Cancelling or
 * choosing later dismisses the dialog and continues through SuccessActivity.showInterAndRun. Of
 * those two, only the later path records the user as rated.
 */
package app.rating

import android.widget.Toast
import app.rating2.RatingDialog
import app.rating2.RatingPrefs
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.success.SuccessActivity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

class RatingRequestHandler(
    private val activity: SuccessActivity,
    private val ratingDialog: RatingDialog
) : RatingDialog.RatingDialogListener {
    override fun onSend() {
        val manager = ReviewManagerFactory.create(activity)
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        // The dialog stays open here; ReviewCompleteListener dismisses it once the request
        // completes.
        request.addOnCompleteListener(ReviewCompleteListener(manager, activity, ratingDialog))
    }

    override fun onCancel() {
        ratingDialog.dismiss()
        SuccessActivity.showInterAndRun(activity)
    }

    override fun onLater() {
        Toast.makeText(
            activity,
            activity.getString(R.string.thank_you_for_rating_us),
            Toast.LENGTH_SHORT
        ).show()
        RatingPrefs.markRated(activity)
        ratingDialog.dismiss()
        SuccessActivity.showInterAndRun(activity)
    }
}
