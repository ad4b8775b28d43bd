/*
 * Adapts a Kotlin function into a Play services success listener, so each task result is passed to
 * the handler.
 */
package app.intro

import com.google.android.gms.tasks.OnSuccessListener

class CallbackDispatcher(
    private val kind: Int,
    private val handler: (Any?) -> Any?
) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        // Zero and every other kind value reach the same handler call with the unchanged result.
        when (kind) {
            0 -> handler.invoke(result)
            else -> handler.invoke(result)
        }
    }
}
