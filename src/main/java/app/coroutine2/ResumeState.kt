/*
 * Tracks a lock-free resume state whose changes all go through stateUpdater in compare-and-set
 * retry loops, so no update from a concurrent caller is lost. tryPrepare adds proposed values to a
 * registered list. e, also reached through invoke, moves the state to stateCancelled unless it is
 * already completed. tryResume succeeds only when tryPrepare registered the value.
 */
package app.coroutine2

import app.filter.h_2
import app.filter.j2_2
import app.filter.j_2
import app.coroutine2.ResumeStates.stateCancelled
import app.coroutine2.ResumeStates.stateCompleted
import app.coroutine2.ResumeStates.stateReg
import fi.v_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

@PublishedApi
internal class ResumeState<R> : h_2(), ResumeChecker<R>, j2_2 {

    /**
     * Starts as null. tryPrepare throws IllegalStateException on null, so the state must first be
     * set through the public stateUpdater.
     */
    @Volatile
    private var state: Any? = null

    companion object {
        /**
         * The updater finds the field by its name string, so renaming state breaks it at run time.
         */
        @JvmField
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            ResumeState::class.java,
            Any::class.java,
            "state"
        )
    }

    override fun tryResume(value: Any?, onCancellation: Any?): Boolean {
        // Only code 1 counts as resumed, so a cancelled result (2) and a completed result (3) both
        // give false.
        return tryPrepare(value) == 1
    }

    override fun b(segment: v_2<*>, index: Int) {}

    override fun e(cause: Throwable) {
        while (true) {
            val cur = stateUpdater.get(this)
            // A completed state is final. Any other state, including a registered list, is
            // replaced by stateCancelled, and the loop retries if another thread changes state
            // between get and compareAndSet.
            if (cur === stateCompleted) return
            val update = stateCancelled
            if (stateUpdater.compareAndSet(this, cur, update)) return
        }
    }

    // Returns 1 after registering the value, 2 if cancelled, 3 if already completed
    fun tryPrepare(proposedUpdate: Any?): Int {
        while (true) { // lock-free loop on state
            val cur = stateUpdater.get(this)
            when (cur) {
                is j_2<*> -> {} // keep spinning until the state changes
                stateCompleted, is ResumeState<*>.CancelledState -> return 3
                stateCancelled -> return 2
                // Example: from stateReg, tryPrepare("a") stores [a] and returns 1; a later
                // tryPrepare("b") finds the list and stores [a, b].
                stateReg -> {
                    val update = listOf(proposedUpdate)
                    if (stateUpdater.compareAndSet(this, cur, update)) return 1
                }
                is List<*> -> { // append to the registered list
                    // cur + proposedUpdate builds a new list and leaves the old one untouched, so
                    // a failed compareAndSet simply retries against the fresh state.
                    val update = cur + proposedUpdate
                    if (stateUpdater.compareAndSet(this, cur, update)) {
                        return 1
                    }
                }
                else -> error("Unexpected state: $cur")
            }
        }
    }

    inner class CancelledState

    override fun invoke(cause: Throwable) {
        e(cause)
    }
}
