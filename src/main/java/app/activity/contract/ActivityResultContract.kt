package app.activity.contract

import android.content.Intent
import androidx.activity.j_2

abstract class ActivityResultContract<I, O> {

    class SyncResult<O>(@JvmField val value: O)

    abstract fun createIntent(context: j_2, input: I): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Default null means no shortcut; a non-null result is delivered without launching the intent.
     */
    open fun getSynchronousResult(
        context: j_2,
        input: I
    ): SyncResult<O>? = null
}
