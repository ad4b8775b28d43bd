/*
 * Handles a tap on the delete control of an AddStickerToPackageDialog. After the optional logging,
 * it shows a DeleteStickerDialog with the device-deletion warning string. Confirming there runs a
 * DismissAndInvokeAction, which calls the host's onDelete and then dismisses the host.
 */
package app.dialog

import android.os.Bundle
import android.util.Log
import android.view.View
import app.sticker.model.OpenSource
import app.sticker.model.SaveAction
import com.zenneza.stickermaker.funnyemoji.R
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs an event only for an edited draft opened from FROM_MY_PACKAGE, then always asks for
 * confirmation.
 */
class DeleteClickListener(private val host: AddStickerToPackageDialog) : (View) -> Unit {

    override fun invoke(view: View) {

        when (host.actionType) {
            OpenSource.FROM_MY_PACKAGE -> {
                if (host.action == SaveAction.EDIT_DRAFT) {
                    val params = Bundle()
                    host.activity.let {
                        Log.e("AdmobEvent", "edit_emoji_delete")
                        FirebaseAnalytics.getInstance(it).logEvent("edit_emoji_delete", params)
                    }
                }
            }

            else -> {}
        }

        val msg = host.activity.getString(R.string.this_file_will_be_deleted_on_your_device)
        // The host stays open behind the confirmation, because this listener does not dismiss it
        // directly.
        DeleteStickerDialog(
            activity = host.activity,
            lifecycleOwner = host.lifecycleOwner,
            description = msg,
            onConfirm = DismissAndInvokeAction(host = host)
        ).show()
    }
}
