package stickerpack

import android.content.DialogInterface

/**
 * The OK button of the invalid-action dialog: it closes the dialog.
 */
class OkClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
