/*
 * Callback that does nothing when invoked, passed where one is required.
 */
package zaltelin

object EmptyAction : (() -> Unit) {
    override fun invoke() {}
}
