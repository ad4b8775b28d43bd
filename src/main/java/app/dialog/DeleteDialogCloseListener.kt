/*
 * Close-icon handler that dismisses the delete dialog without calling onConfirm.
 */
package app.dialog

import android.view.View

class DeleteDialogCloseListener(private val dialog: DeleteStickerDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
