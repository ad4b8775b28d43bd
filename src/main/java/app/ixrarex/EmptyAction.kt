/*
 * A no-argument action that does nothing, shared through EMPTY.
 */
package app.ixrarex

class EmptyAction : () -> Unit {
    override fun invoke() {
    }

    companion object {
        val EMPTY = EmptyAction()
    }
}
