/*
 * Finishes the review that RatingDialogCallback.onSend starts. A successful request launches the
 * review flow, and only when that flow succeeds is the app marked rated, llSetting hidden and the
 * dialog dismissed. A failed request only dismisses the dialog.
 */
package app.review

import app.base.FunctionConsumer
import com.google.android.gms.tasks.Task

class ReviewCompleteListener(
    private val reviewManager : com.google.android.play.core.review.ReviewManager,
    private val fragment : com.zenneza.stickermaker.funnyemoji.ui.settings.SettingsFragment,
    private val ratingDialog : app.rating2.RatingDialog
) : com.google.android.gms.tasks.OnCompleteListener<com.google.android.play.core.review.ReviewInfo> {

    override fun onComplete(data : Task<com.google.android.play.core.review.ReviewInfo>) {

        if (data.isSuccessful) {

            val reviewInfo : com.google.android.play.core.review.ReviewInfo = data.result
            val flow : Task<Void> = reviewManager.launchReviewFlow(fragment.requireActivity(), reviewInfo)

            // Only a success listener is attached, so if the launch fails the dialog stays open.
            flow.addOnSuccessListener(FunctionConsumer {
                app.rating2.RatingPrefs.markRated(fragment.requireActivity())
                (fragment.dataBinding as app.binding.LinearTabsBindingBase).llSetting.visibility = android.view.View.GONE
                ratingDialog.dismiss()
            })

        } else {

            // The rated mark is not recorded on this path.
            ratingDialog.dismiss()

        }

    }

}
