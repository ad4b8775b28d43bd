/*
 * Acts as a two-argument callback that ignores msg and runs an IndexedRunnable with the code and
 * events off the UI thread.
 */
package app.jalrinia

import app.runnables.IndexedRunnable
import com.facebook.internal.Utility

class JalriNiaEventSender(private val events: List<Map<String, Any>>) :
    Function2<String?, Int?, Unit> {

    override fun invoke(msg: String?, code: Int?) {
        Utility.runOnNonUiThread(IndexedRunnable(9, code, events))
    }
}
