/*
 * Copies a dataset ID, endpoint and access key from a loosely typed map into private
 * SharedPreferences under the SDK's application context. It also exposes an enabled flag and a TAG
 * used for logging.
 */
package app.jalrinia

import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.internal.Logger

object JalriNiaSettings {
    @JvmField
    var enabled = false
    @JvmField
    val TAG: String = JalriNiaSettings::class.java.canonicalName

    @JvmStatic
    fun saveCredentials(credentials: HashMap<*, *>): Unit {
        val editor =
            FacebookSdk.getApplicationContext()
                .getSharedPreferences("com.facebook.sdk.JalriNiaSavedCredentials", Context.MODE_PRIVATE)
                ?: return

        val datasetID = credentials["dataset_id"]
        val endpoint = credentials["endpoint"]
        val accessKey = credentials["access_key"]

        // Values are saved only when all three keys are present. A map missing any of them is
        // ignored silently and nothing is logged.
        if (datasetID != null && endpoint != null && accessKey != null) {
            editor.edit().apply {
                // Values of any type are stored through toString, and apply() writes them
                // asynchronously.
                putString("dataset_id", datasetID.toString())
                putString("endpoint", endpoint.toString())
                putString("access_key", accessKey.toString())
                apply()
            }
            Logger.log(LoggingBehavior.APP_EVENTS, TAG.toString(), "saved credentials")
        }


    }
}
