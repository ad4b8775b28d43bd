package app.schedule

import io.reactivex.Scheduler

/**
 * The Rx schedulers the screens and view models run their work on: io for background work, ui()
 * for the main thread and computation() for CPU work.
 */
interface Schedule {
    val io: Scheduler

    fun ui(): Scheduler

    fun computation(): Scheduler
}
