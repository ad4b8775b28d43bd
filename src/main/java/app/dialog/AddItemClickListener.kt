/*
 * Handles a tap on the add control of an AddStickerToPackageDialog. It logs an analytics event
 * chosen from the host's actionType and action, then opens a SaveToPackageBottomSheet built from
 * the host's sticker, source, action, package index and preview flag. The sheet is given a
 * CloseAndInvokeAction bound to the same host, which runs the host's add-success callback and then
 * dismisses the host.
 */
package app.dialog

import android.os.Bundle
import android.util.Log
import android.view.View
import app.ixrarex.SaveToPackageBottomSheet
import app.sticker.model.OpenSource
import app.sticker.model.SaveAction
import com.google.firebase.analytics.FirebaseAnalytics

class AddItemClickListener(private val host: AddStickerToPackageDialog) : (View) -> Unit {

    override fun invoke(view: View) {

        // Sources other than SUGGEST and CREATE log nothing but still reach the
        // sheet.
        when (host.actionType) {
            OpenSource.SUGGEST -> {
                val params = Bundle()
                host.activity.let {
                    Log.e("AdmobEvent", "suggested_pack_choose_item_add")
                    FirebaseAnalytics.getInstance(it).logEvent("suggested_pack_choose_item_add", params)
                }
            }

            OpenSource.CREATE -> {
                // In CREATE, only EDIT_DRAFT logs the edit event; any other action logs the create
                // event.
                if (host.action == SaveAction.EDIT_DRAFT) {
                    val params = Bundle()
                    host.activity.let {
                        Log.e("AdmobEvent", "edit_emoji_add_click")
                        FirebaseAnalytics.getInstance(it).logEvent("edit_emoji_add_click", params)
                    }
                } else {
                    val params = Bundle()
                    host.activity.let {
                        Log.e("AdmobEvent", "create_emoji_create_add_click")
                        FirebaseAnalytics.getInstance(it).logEvent("create_emoji_create_add_click", params)
                    }
                }
            }

            else -> {}
        }
        // This listener leaves the host open; the host is closed when the sheet invokes the
        // CloseAndInvokeAction.
        val sheet = SaveToPackageBottomSheet(
            host.activity,
            host.sticker,
            host.actionType,
            host.action,
            host.packageIndex,
            host.isPreview,
            CloseAndInvokeAction(host = host)
        )
        sheet.show(
            host.activity.supportFragmentManager,
            sheet.tag
        )
    }
}
