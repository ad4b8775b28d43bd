/*
 * Singleton no-argument function whose invoke has an empty body.
 */
package app.dialog

object EmptyLambda : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
