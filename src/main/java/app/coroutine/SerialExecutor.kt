/*
 * Each command is wrapped in a SerialRunnable that holds this executor, then queued under one
 * lock; execute hands a task to the wrapped executor only while none is active.
 */
package app.coroutine

import app.tasks.SerialRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor

// Runs queued commands one after another on the wrapped executor.
class SerialExecutor(val executor: Executor) : Executor {
    val tasks: ArrayDeque<Runnable> = ArrayDeque()
    var active: Runnable? = null
    private val lock = Any()

    fun scheduleNext() {
        synchronized(lock) {
            // An empty queue leaves active null, so the next execute call starts dispatching
            // again.
            active = tasks.poll()
            active?.let {
                executor.execute(it)
            }
        }
    }

    override fun execute(command: Runnable) {
        synchronized(lock) {
            tasks.offer(SerialRunnable(command, this))
            if (active == null) {
                scheduleNext()
            }
        }
    }
}
