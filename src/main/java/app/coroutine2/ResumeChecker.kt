/*
 * Declares a single check that reports whether a resume attempt succeeded.
 */
package app.coroutine2

@PublishedApi
internal interface ResumeChecker<in R> {

    fun tryResume(value: Any?, onCancellation: Any?): Boolean
}
