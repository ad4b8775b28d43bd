/*
 * A stateless no-op callback, passed as the close action of the download unlock dialog.
 */
package app.dialog

object EmptyCallback2 : () -> Unit {
    override fun invoke() {
    }
}
