package app.base

import androidx.lifecycle.ViewModel
import app.datastore.PositiveCounterState
import app.schedule.Schedule
import io.reactivex.Observable

/**
 * The view model every screen gets from ViewModelFactory, which hands it the app's schedulers
 * through initData before returning it.
 */
abstract class BaseViewModel : ViewModel() {
    lateinit var schedule: Schedule

    /**
     * True while the screen's loading dialog should show.
     */
    lateinit var progressBar: Observable<Boolean>

    var fragmentCallback: ActivityLauncher? = null
        private set

    var navigation: Navigator? = null
        private set

    fun initData(schedule: Schedule) {
        this.schedule = schedule
        progressBar = PositiveCounterState(schedule)
    }

    fun setFragmentCallback(callback: ActivityLauncher) {
        fragmentCallback = callback
    }

    fun setNavigation(navigator: Navigator) {
        navigation = navigator
    }

    open fun onDestroyView() {
    }
}
