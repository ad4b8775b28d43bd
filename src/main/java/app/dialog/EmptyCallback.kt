/*
 * Singleton no-argument function whose invoke does nothing.
 */
package app.dialog

object EmptyCallback : () -> Unit
{ override fun invoke(){ } }
