/*
 * Ignores the result it receives, then marks the app rated, dismisses the rating dialog and runs
 * the next action, in that order.
 */
package app.intro

import app.rating2.RatingDialog
import app.rating2.RatingPrefs
import com.zenneza.stickermaker.funnyemoji.ui.intro.IntroActivity

class ReviewFlowCallback (
  private val ratingDialog: RatingDialog,
  private val activity: IntroActivity,
  private val nextAction: () -> Unit
) : (Any?) -> Unit {

  override fun invoke(result: Any?) {
    RatingPrefs.markRated(activity)
    ratingDialog.dismiss()
    nextAction.invoke()
  }
}
