/*
 * Waits on an already finished future without letting interrupts cut the wait short, and delivers
 * a future's outcome to a ResultCallback. CallbackRunnable.run first asks a FailureSource future
 * for a recorded failure and otherwise calls getUninterruptibly. So the runnable should run only
 * after the future completes: a pending future makes getUninterruptibly throw
 * IllegalStateException, which run then reports through onFailure.
 */
package app.futures

import common.FuturesBase
import failure.FailureSource
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.jvm.internal.f0_2
import strings.Describer

class Futures : FuturesBase() {
    companion object {
        @JvmStatic
        @Throws(ExecutionException::class)
        fun <V> getUninterruptibly(future: Future<V>): V {
            // Precondition: the future must already be done, so get() below has a result waiting.
            // A pending future fails fast with IllegalStateException instead of blocking.
            if (!future.isDone) {
                throw IllegalStateException(
                    f0_2.T("Future was expected to be done: %s", future))
            }
            var interrupted = false
            try {
                // An InterruptedException only sets the flag and retries get(). The loop ends on a
                // returned value, or on an ExecutionException, which propagates to the caller.
                while (true) {
                    try {
                        return future.get()
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                // restore the interrupt flag swallowed while waiting
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }
    }

    class CallbackRunnable<V>(future: PendingFuture<V>, val listener: ResultCallback<in V>) : Runnable {
        val future: Future<V> = future

        /**
         * Links one unnamed entry holding the listener onto the describer's list (tail.next, then
         * tail), so the string names the listener.
         */
        override fun toString(): String {
            val helper = Describer.of(this)
            val entry = Describer.Builder.Entry()
            helper.tail.next = entry
            helper.tail = entry
            entry.value = listener
            return helper.toString()
        }

        override fun run() {
            val future = this.future
            val listener = this.listener
            // A recorded failure goes straight to the listener, skipping get() and the
            // ExecutionException unwrapping.
            if (future is FailureSource) {
                val failure = future.peekFailure()
                if (failure != null) {
                    listener.onFailure(failure)
                    return
                }
            }
            val value: V
            try {
                value = getUninterruptibly(future)
            } catch (e: ExecutionException) {
                // Drops the ExecutionException wrapper so the listener sees the original cause.
                listener.onFailure(e.cause)
                return
            } catch (e: RuntimeException) {
                listener.onFailure(e)
                return
            } catch (e: Error) {
                listener.onFailure(e)
                return
            }
            // onSuccess sits outside the try, so an exception thrown by the listener is not
            // reported back to it as a failure.
            listener.onSuccess(value)
        }
    }
}
