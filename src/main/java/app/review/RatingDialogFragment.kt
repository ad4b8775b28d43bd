/*
 * Declares RatingDialogFragment with nothing beyond what BaseViewModel provides.
 */
package app.review

class RatingDialogFragment : app.base.BaseViewModel()
