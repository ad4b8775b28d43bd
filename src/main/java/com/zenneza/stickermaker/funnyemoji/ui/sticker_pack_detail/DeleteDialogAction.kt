/*
 * Deletes a sticker pack by name when invoked as a dialog action, then finishes the detail
 * activity and reports the deletion to Firebase Analytics.
 */
package com.zenneza.stickermaker.funnyemoji.ui.sticker_pack_detail

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteDialogAction(
    private val activity: StickerPackDetailActivity,
    private val packName: String?
) : () -> Unit {

    override fun invoke() {
        // The scope uses the main dispatcher, so finish() and the logging run on the UI thread
        // only after the IO deletion has returned.
        CoroutineScope(Dispatchers.Main).launch {
            // Delete the pack off the main thread, then close the screen and log the event
            withContext(Dispatchers.IO) {
                this@DeleteDialogAction.activity.packageDao?.deletePackageByName(packName ?: "")
            }
            this@DeleteDialogAction.activity.finish()
            val bundle = Bundle()
            Log.e("AdmobEvent","creation_package_delete")
            // The event is logged with an empty Bundle, so it carries no parameters.
            FirebaseAnalytics.getInstance(activity).logEvent("creation_package_delete", bundle)
        }
    }
}
