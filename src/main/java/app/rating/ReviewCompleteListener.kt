/*
 * Finishes the in-app review sequence that RatingRequestHandler.onSend starts. If the review-info
 * request succeeds, it launches the review flow. Only the success of that flow marks the user as
 * rated, dismisses the dialog and continues through SuccessActivity.showInterAndRun. A failed
 * request skips the review and just dismisses and continues, without marking.
 */
package app.rating

import app.rating2.RatingDialog
import app.rating2.RatingPrefs
import com.zenneza.stickermaker.funnyemoji.ui.success.SuccessActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class ReviewCompleteListener(
    private val manager: ReviewManager,
    private val activity: SuccessActivity,
    private val ratingDialog: RatingDialog
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result as ReviewInfo
            val flow = manager.launchReviewFlow(activity, reviewInfo)
            flow.addOnSuccessListener {
                RatingPrefs.markRated(activity)
                ratingDialog.dismiss()
                SuccessActivity.showInterAndRun(activity)
            }
        } else {
            ratingDialog.dismiss()
            SuccessActivity.showInterAndRun(activity)
        }
    }
}
