package app.detail

import app.base.BaseViewModel

/**
 * A view model with no state of its own, listed in ViewModelFactory.
 */
class DetailViewModel : BaseViewModel()
