package app.dialog

/**
 * Singleton callback for places that need a () -> Unit with no action.
 */
object NoOpAction : () -> Unit
{ override fun invoke(){} }
