/*
 * Answers the three choices of the rating dialog. Cancel and later both dismiss the dialog and
 * continue right away, and later also shows a thank-you toast and marks the app rated. Send starts
 * the Play in-app review request and hands both the dismissal and the continuation to
 * ReviewCompleteListener.
 */
package app.intro

import android.widget.Toast
import app.rating2.RatingDialog
import app.rating2.RatingPrefs
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.intro.IntroActivity
import com.google.android.play.core.review.ReviewManagerFactory

class RatingCallback (
  private val dialog: RatingDialog,
  private val activity: IntroActivity,
  private val nextAction: () -> Unit
) : RatingDialog.RatingDialogListener {

  override fun onSend() {
    val context = activity
    val manager = ReviewManagerFactory.create(context)
    val task = manager.requestReviewFlow()
    // The dialog stays open here because the listener dismisses it once the review request
    // settles.
    task.addOnCompleteListener(ReviewCompleteListener(manager, context, dialog, nextAction))
  }

  override fun onCancel() {
    dialog.dismiss()
    nextAction.invoke()
  }

  override fun onLater() {
    val context = activity
    Toast.makeText(context, context.getString(R.string.thank_you_for_rating_us), Toast.LENGTH_SHORT).show()
    RatingPrefs.markRated(context)
    dialog.dismiss()
    nextAction.invoke()
  }
}
