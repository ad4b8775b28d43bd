/*
 * Supplies a BaseViewModel subclass with no additions of its own.
 */
package app.base

class DefaultViewModel : BaseViewModel() {
}
