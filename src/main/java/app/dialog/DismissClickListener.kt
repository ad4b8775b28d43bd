/*
 * Click handler that only dismisses the host dialog and runs no callback.
 */
package app.dialog

import android.view.View

class DismissClickListener(private val host: AddStickerToPackageDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        host.dismiss()
    }
}
