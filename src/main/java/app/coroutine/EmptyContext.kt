/*
 * A coroutine context element keyed by its own Key object; fold passes only this element to the
 * operation, and get and minusKey keep the default single-element behaviour.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

class EmptyContext : CoroutineContext.Element {
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(initial, this)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return super.get(key)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return super.minusKey(key)
    }

    override val key: CoroutineContext.Key<*> = Key
    object Key : CoroutineContext.Key<EmptyContext>
}
