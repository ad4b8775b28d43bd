/*
 * Subclasses BaseViewModel without adding any members, so it inherits all of that class's
 * behaviour unchanged.
 */
package app.intro

import app.base.BaseViewModel

class IntroScreenActivity : BaseViewModel()
