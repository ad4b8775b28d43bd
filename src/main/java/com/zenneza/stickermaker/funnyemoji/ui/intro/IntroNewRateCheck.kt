/*
 * Chooses how the new intro screen ends. When the stored intro count is 2, 5 or 9 and the "data"
 * preferences lack a true "rated" flag, it shows a rating dialog; in every other case it starts
 * the next screen through StartNextActRoutine. It is a suspend function, so it must be called from
 * a coroutine, because it reads the count from the data store.
 */
package com.zenneza.stickermaker.funnyemoji.ui.intro

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.intro.ReviewPromptHandler
import app.intro.StartNextActRoutine
import app.rating2.RatingDialog
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.launch

suspend fun IntroNewRateCheck(introNewActivity: IntroNewActivity){
    val countIntro = introNewActivity.dataStore.getCountShowIntro()
    if (countIntro == 2 || countIntro == 5 || countIntro == 9) {
        if (introNewActivity.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("rated", false)) {
            introNewActivity.lifecycleScope.launch {
                StartNextActRoutine(introNewActivity).startNextAct()
            }
        } else {
            val ratingDialog = RatingDialog(introNewActivity)
            // The next screen starts only when ReviewPromptHandler invokes this lambda. The
            // rate_show event is logged right after the dialog is shown, not when it closes.
            ratingDialog.listener = ReviewPromptHandler(ratingDialog, introNewActivity) {
                introNewActivity.lifecycleScope.launch {
                    StartNextActRoutine(introNewActivity).startNextAct()
                }
            }
            ratingDialog.show()

            val bundle = Bundle()
            bundle.putString("position", "Intro")
            Log.e("AdmobEvent", "rate_show")
            FirebaseAnalytics.getInstance(introNewActivity).logEvent("rate_show", bundle)
        }
    } else {
        introNewActivity.lifecycleScope.launch {
            StartNextActRoutine(introNewActivity).startNextAct()
        }
    }
}
