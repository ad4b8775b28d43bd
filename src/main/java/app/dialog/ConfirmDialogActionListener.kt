/*
 * Calls the ExitDialog's onQuit, then dismisses that dialog.
 */
package app.dialog

import android.view.View

class ConfirmDialogActionListener(private val dialog: ExitDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.onQuit()
        dialog.dismiss()
    }
}
