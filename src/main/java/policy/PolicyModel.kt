package policy

import app.base.BaseViewModel

/**
 * View model of the privacy policy screen, which only shows a web page.
 */
class PolicyModel : BaseViewModel()
