/*
 * Runs the host's add-success callback first, then dismisses the host dialog.
 */
package app.dialog

class CloseAndInvokeAction(private val host: AddStickerToPackageDialog) : () -> Unit {
    override fun invoke() {
        host.onAddToPackageSuccessfully.invoke()
        host.dismiss()
    }
}
