/*
 * Handles the three choices offered by a RatingDialog. Send starts the Play in-app review flow.
 * Cancel closes the dialog. Later thanks the user and records the rating. Every path ends in
 * onDone, either here or through the listener it hands off to. ReviewDismissAction repeats the
 * record, dismiss and callback steps of the later path as a one-argument function.
 */
package app.intro

import android.widget.Toast
import app.rating2.RatingPrefs
import app.rating2.RatingDialog
import app.review2.ReviewFlowListener
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.intro.IntroNewActivity
import com.google.android.play.core.review.ReviewManagerFactory

class ReviewPromptHandler(
    private val dialog: RatingDialog,
    private val activity: IntroNewActivity,
    private val onDone: () -> Unit
) : RatingDialog.RatingDialogListener {

    override fun onSend() {
        val manager = ReviewManagerFactory.create(activity)
        // The dialog and onDone are passed to the listener because this method neither dismisses
        // the dialog nor calls onDone itself.
        manager.requestReviewFlow().addOnCompleteListener(
            ReviewFlowListener(manager, activity, dialog, onDone, 1)
        )
    }

    override fun onCancel() {
        dialog.dismiss()
        onDone.invoke()
    }

    override fun onLater() {
        Toast.makeText(
            activity,
            activity.getString(R.string.thank_you_for_rating_us),
            Toast.LENGTH_SHORT
        )
            .show()
        RatingPrefs.markRated(activity)
        dialog.dismiss()
        onDone.invoke()
    }

    class ReviewDismissAction(
        private val dialog: RatingDialog,
        private val activity: IntroNewActivity,
        private val onDone: () -> Unit
    ) : (Any?) -> Unit {

        override fun invoke(result: Any?) {
            RatingPrefs.markRated(activity)
            dialog.dismiss()
            onDone.invoke()
        }
    }

}
