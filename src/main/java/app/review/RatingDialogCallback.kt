/*
 * Handles the rating dialog's three buttons on the settings screen. Send starts an in-app review
 * request, whose result ReviewCompleteListener handles. Cancel only closes the dialog. Later
 * thanks the user, records the app as rated, hides llSetting and closes the dialog.
 */
package app.review

import android.widget.Toast
import com.zenneza.stickermaker.funnyemoji.R
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class RatingDialogCallback(
    private val dialog : app.rating2.RatingDialog,
    private val fragment : com.zenneza.stickermaker.funnyemoji.ui.settings.SettingsFragment
) : app.rating2.RatingDialog.RatingDialogListener {

    override fun onSend() {

        val reviewManager : ReviewManager = ReviewManagerFactory.create(fragment.requireActivity())

        // The request is asynchronous, so the dialog stays open until the listener dismisses it.
        val reviewInfo : Task<ReviewInfo> = reviewManager.requestReviewFlow()

        val listener = ReviewCompleteListener(reviewManager, fragment, dialog)

        reviewInfo.addOnCompleteListener(listener)

    }

    override fun onCancel() {

        dialog.dismiss()

    }

    override fun onLater() {

        Toast.makeText(fragment.requireActivity(), fragment.requireActivity().getString(R.string.thank_you_for_rating_us), Toast.LENGTH_SHORT).show()

        app.rating2.RatingPrefs.markRated(fragment.requireActivity())

        (fragment.dataBinding as app.binding.LinearTabsBindingBase).llSetting.visibility = android.view.View.GONE

        dialog.dismiss()

    }

}
