/*
 * When the task succeeds, starts the review flow on IntroNewActivity and adds a CallbackDispatcher
 * wrapping ReviewDismissAction as the flow's success listener. When it fails, dismisses the
 * RatingDialog and runs the next action at once.
 */
package app.review2

import app.intro.CallbackDispatcher
import app.intro.ReviewPromptHandler.ReviewDismissAction
import app.rating2.RatingDialog
import com.zenneza.stickermaker.funnyemoji.ui.intro.IntroNewActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

// Launches the in-app review flow once the review request completes
class ReviewFlowListener(
    @JvmField val handler: Any,
    @JvmField val target: Any,
    @JvmField val host: Any,
    @JvmField val callback: Any,
    @JvmField val kind: Int
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        // The when has only an else branch, so kind never changes the outcome.
        when (kind) {
            else -> {
                // The untyped fields are cast here, so passing objects of other types throws
                // ClassCastException.
                val reviewManager = handler as ReviewManager
                val introActivity = target as IntroNewActivity
                val ratingDialog = host as RatingDialog
                val nextAction = callback as () -> Unit
                
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    reviewManager.launchReviewFlow(introActivity, reviewInfo)
                        .addOnSuccessListener(
                            CallbackDispatcher(0, ReviewDismissAction(ratingDialog, introActivity, nextAction))
                        )
                } else {
                    ratingDialog.dismiss()
                    nextAction()
                }
            }
        }
    }
}
