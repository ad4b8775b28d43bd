package app.base

import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.functions.Consumer

/**
 * Wraps a callback so it can be used as a [Consumer] and an [OnSuccessListener].
 */
class FunctionCallbackListener(val callback: (Any) -> Unit) : Consumer<Any>, OnSuccessListener<Any> {

    override fun accept(value: Any) {
        BaseActivity.invokeProgressCallback(callback, value)
    }

    override fun onSuccess(result: Any) {
        callback(result)
    }
}
