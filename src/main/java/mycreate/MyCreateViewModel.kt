package mycreate

import app.base.BaseViewModel

/**
 * View model of the My creation screen, whose Packages and Drafts tabs keep their own state.
 */
class MyCreateViewModel : BaseViewModel()
