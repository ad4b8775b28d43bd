package nointernet

import app.base.BaseViewModel

/**
 * View model of the no-internet screen, which holds no state.
 */
class NoInternetViewModel : BaseViewModel()
