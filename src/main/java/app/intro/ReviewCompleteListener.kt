package app.intro

import app.base.FunctionCallbackListener
import app.rating2.RatingDialog
import com.zenneza.stickermaker.funnyemoji.ui.intro.IntroActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import gb.b_2
import gb.c_2
import gb.h_2

class ReviewCompleteListener (
  manager: h_2,
  private val activity: IntroActivity,
  private val ratingDialog: RatingDialog,
  private val nextAction: () -> Unit
) : OnCompleteListener<b_2> {

  private val manager: c_2 = manager

  override fun onComplete(task: Task<b_2>) {
    if (task.isSuccessful) {
      val result = task.result
      val reviewInfo = result as b_2
      // The field is typed c_2, so it is cast back to h_2 to launch the flow. The constructor only
      // accepts h_2, so the cast holds.
      val launchTask = (manager as h_2).a(activity, reviewInfo)
      val flowCallback = ReviewFlowCallback(ratingDialog, activity, nextAction)
      launchTask.addOnSuccessListener(FunctionCallbackListener(flowCallback))
    } else {
      ratingDialog.dismiss()
      nextAction.invoke()
    }
  }
}
