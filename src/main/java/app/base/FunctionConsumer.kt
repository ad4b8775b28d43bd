package app.base

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Wraps a callback so it can be used both as a [qf.b_2] consumer and as an
 * [OnSuccessListener].
 *
 * @property callback The callback function that the class wraps.
 */
class FunctionConsumer(
    val callback: (Any) -> Unit
) : qf.b_2<Any>, OnSuccessListener<Any> {

    /**
     * Both entry points pass the value to the callback unchanged and call it once per event.
     */
    override fun accept(result: Any) {
        BaseActivity.invokeProgressCallback(callback, result)
    }

    override fun onSuccess(result: Any) {
        callback(result)
    }
}
