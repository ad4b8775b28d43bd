/*
 * Routes view clicks through a ViewClickListener to a Kotlin lambda.
 */
package app.braterel

import android.view.View
import app.listener.ViewClickListener

fun View.setClickAction(action: (View) -> Unit) {
    setOnClickListener(object : ViewClickListener() {
        override fun doAction(view: View) {
            action(view)
        }
    })
}

/**
 * Renamed on the JVM, because otherwise it would compile to the same static signature as the
 * extension above.
 */
@JvmName("setClickActionOn")
fun setClickAction(view: View, action: (View) -> Unit) = view.setClickAction(action)
