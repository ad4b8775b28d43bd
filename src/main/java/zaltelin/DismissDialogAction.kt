/*
 * Dismisses the dialog held in the shared reference, if one was stored.
 */
package zaltelin

import app.dialog.AddStickerToPackageDialog
import kotlin.jvm.internal.Ref

class DismissDialogAction(val dialogRef: Ref.ObjectRef<AddStickerToPackageDialog>) : (() -> Unit) {
    override fun invoke() {
        dialogRef.element?.dismiss()
    }
}
