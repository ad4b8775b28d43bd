/*
 * Dismisses the given ExitDialog without calling anything else.
 */
package app.dialog

import android.view.View

class ConfirmDialogCloseListener(private val dialog: ExitDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
