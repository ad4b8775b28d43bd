/*
 * Subclasses BaseViewModel without adding any state or behavior of its own.
 */
package app.rating

import app.base.BaseViewModel

class BaseRatingCallback : BaseViewModel()
