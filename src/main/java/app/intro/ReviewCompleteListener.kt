/*
 * Handles the result of the in-app review request. On success it launches the review flow and
 * attaches ReviewFlowCallback, wrapped in a FunctionCallbackListener, to the launch task. On
 * failure it dismisses the rating dialog and continues at once, so the intro still moves on.
 */
package app.intro

import app.base.FunctionCallbackListener
import app.rating2.RatingDialog
import com.zenneza.stickermaker.funnyemoji.ui.intro.IntroActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class ReviewCompleteListener (
  manager: ReviewManager,
  private val activity: IntroActivity,
  private val ratingDialog: RatingDialog,
  private val nextAction: () -> Unit
) : OnCompleteListener<ReviewInfo> {

  private val manager: ReviewManager = manager

  override fun onComplete(task: Task<ReviewInfo>) {
    if (task.isSuccessful) {
      val result = task.result
      // Reached only after isSuccessful, so the result is expected to be a ReviewInfo.
      val reviewInfo = result as ReviewInfo
      val launchTask = manager.launchReviewFlow(activity, reviewInfo)
      val flowCallback = ReviewFlowCallback(ratingDialog, activity, nextAction)
      launchTask.addOnSuccessListener(FunctionCallbackListener(flowCallback))
    } else {
      // A failed request skips marking the app rated.
      ratingDialog.dismiss()
      nextAction.invoke()
    }
  }
}
