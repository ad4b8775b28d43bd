/*
 * Callback that does nothing when invoked, passed where one is required.
 */
package zaltelin

object EmptyCallback : (() -> Unit) {
    override fun invoke() {}
}
