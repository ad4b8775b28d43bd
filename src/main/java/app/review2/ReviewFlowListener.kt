package app.review2

import android.content.Context
import app.intro.CallbackDispatcher
import app.intro.ReviewDismissAction
import app.rating2.RatingDialog
import com.welvora.library.Utils.RemoteConfigHelper
import com.zenneza.stickermaker.funnyemoji.ui.intro.IntroNewActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import gb.b_2
import gb.c_2
import gb.h_2
import id.e_2

// kind 0 forwards a remote config fetch result; any other kind launches the in-app review flow
class ReviewFlowListener(
    @JvmField val handler: Any,
    @JvmField val target: Any,
    @JvmField val host: Any,
    @JvmField val callback: Any,
    @JvmField val kind: Int
) : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        // The four Any fields are cast differently per kind, so a caller passing mismatched
        // objects gets a ClassCastException here.
        when (kind) {
            0 -> {
                RemoteConfigHelper.a(
                    handler as RemoteConfigHelper,
                    (target as e_2),
                    (host as Context),
                    (callback as RemoteConfigHelper.IOnFetchDone),
                    task
                )
            }
            else -> {
                val reviewManager = handler as c_2
                val introActivity = target as IntroNewActivity
                val ratingDialog = host as RatingDialog
                val nextAction = callback as () -> Unit
                
                // On success the review flow is launched, and ReviewDismissAction runs only when
                // that launch succeeds.
                if (task.isSuccessful) {
                    val reviewInfo = task.result as b_2
                    (reviewManager as h_2).a(introActivity, reviewInfo)
                        .addOnSuccessListener(
                            CallbackDispatcher(0, ReviewDismissAction(ratingDialog, introActivity, nextAction))
                        )
                } else {
                    // If the review request fails, the dialog is closed and nextAction runs at
                    // once, so the intro flow still moves on.
                    ratingDialog.dismiss()
                    nextAction()
                }
            }
        }
    }
}
