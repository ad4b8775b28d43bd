package app.base

import com.facebook.login.s_2
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Wraps a callback so it can be used as a [qf.b_2] consumer, an [OnSuccessListener]
 * and a [d.b_2] result callback.
 */
class FunctionCallbackListener(val callback: (Any) -> Unit) : qf.b_2<Any>, OnSuccessListener<Any>,
        d.b_2<Any> {

    override fun accept(value: Any) {
        BaseFragment.onTrackingProgress(callback, value)
    }

    override fun onSuccess(result: Any) {
        callback(result)
    }

    /**
     * accept and onSuccess pass any value through; b accepts only a d.a_2 and throws
     * ClassCastException for anything else.
     */
    override fun b(result: Any) {
        val activityResult = result as d.a_2
        // Reading the field initializes s_2
        val classInit = s_2.h
        callback(activityResult)
    }
}
