package app.base

import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.functions.Consumer

/**
 * Wraps a callback so it can be used both as a [Consumer] and as an
 * [OnSuccessListener].
 *
 * @property callback The callback function that the class wraps.
 */
class FunctionConsumer(
    val callback: (Any) -> Unit
) : Consumer<Any>, OnSuccessListener<Any> {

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
