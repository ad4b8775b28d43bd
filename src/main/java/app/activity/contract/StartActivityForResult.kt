/*
 * Passes the given Intent through unchanged and hands the result code and returned Intent to
 * d.a_2.
 */
package app.activity.contract

import android.content.Intent
import androidx.activity.j_2

class StartActivityForResult : ActivityResultContract<Intent, d.a_2>() {

    override fun createIntent(context: j_2, input: Intent) = input

    override fun parseResult(resultCode: Int, intent: Intent?) =
        d.a_2(resultCode, intent)
}
