/*
 * Wraps the d.i_2 input as one extra on a fixed-action Intent. The result code and Intent go to
 * d.a_2 without being inspected.
 */
package app.activity.contract

import android.content.Intent
import androidx.activity.j_2

class StartIntentSenderForResult :
    ActivityResultContract<d.i_2, d.a_2>() {

    override fun createIntent(context: j_2, input: d.i_2) =
        Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input)

    override fun parseResult(resultCode: Int, intent: Intent?) =
        d.a_2(resultCode, intent)
}
