/*
 * A stateless no-op callback for places that need a () -> Unit.
 */
package app.dialog

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
