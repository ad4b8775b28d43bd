/*
 * Runs the delete dialog's onConfirm first, then dismisses that dialog.
 */
package app.dialog

import android.view.View

class DeleteDialogConfirmListener(private val dialog: DeleteStickerDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.onConfirm()
        dialog.dismiss()
    }
}
