package interests

import app.base.BaseViewModel

/**
 * View model of the interest screen; the chosen interests live in the activity.
 */
class CategoryLoader : BaseViewModel()
