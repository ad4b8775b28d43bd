/*
 * Runs the host's onDelete callback first, then dismisses the host dialog.
 */
package app.dialog

class DismissAndInvokeAction(private val host: AddStickerToPackageDialog) : () -> Unit {
    override fun invoke() {
        host.onDelete.invoke()
        host.dismiss()
    }
}
