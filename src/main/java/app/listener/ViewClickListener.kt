package app.listener

import android.view.View

/**
 * A click listener whose work is written as doAction.
 */
abstract class ViewClickListener : View.OnClickListener {
    abstract fun doAction(view: View)

    override fun onClick(view: View) {
        doAction(view)
    }
}
