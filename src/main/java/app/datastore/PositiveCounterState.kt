/*
 * Exposes an RxJava stream of whether an integer counter is above zero. The counter starts at 0,
 * so the first value is false, and subscribers to the class itself are routed to the shared
 * positive stream.
 */
package app.datastore

import app.schedule.Schedule

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

class PositiveCounterState(schedulerProvider: Schedule) : Observable<Boolean>() {
    private val counter: BehaviorSubject<Int>

    // Shared stream telling whether the counter is above zero
    val positive: Observable<Boolean>

    init {
        val initialData = 0
        counter = BehaviorSubject.createDefault(initialData)
        // distinctUntilChanged compares the ints before mapping, so 1 then 2 both emit true. share
        // lets all subscribers use one upstream subscription.
        positive = counter.subscribeOn(schedulerProvider.io).observeOn(schedulerProvider.computation())
            .distinctUntilChanged().map(PositiveCheck.POSITIVE).share()
    }

    override fun subscribeActual(observer: Observer<in Boolean>) {
        positive.subscribe(observer)
    }

    private class PositiveCheck : (Int) -> Boolean {
        override operator fun invoke(x: Int): Boolean {
            return x > 0
        }

        companion object {
            val POSITIVE: (Int) -> Boolean = PositiveCheck()
        }
    }
}
