package app.dialog

/**
 * A stateless no-op callback, used as the close action of the share unlock dialog.
 */
object EmptyTask : () -> Unit {
    override fun invoke() {
    }
}
