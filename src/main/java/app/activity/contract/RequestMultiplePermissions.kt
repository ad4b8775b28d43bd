/*
 * Requests several permissions through one Intent carrying their names. It answers at once when
 * the list is empty or when every permission is already granted. Otherwise it parses the returned
 * names and grant codes into a map from name to granted.
 */
package app.activity.contract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.j_2

class RequestMultiplePermissions :
    ActivityResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {

    override fun createIntent(context: j_2, input: Array<String>) =
        Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)

    override fun getSynchronousResult(
        context: j_2,
        input: Array<String>
    ) = when {
        input.isEmpty() -> SyncResult(emptyMap<String, Boolean>())
        // Each name's check result is compared with PERMISSION_GRANTED in order. all stops at the
        // first mismatch, and that case falls through to null.
        input.all { f0.a_2.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED } -> {
            SyncResult(input.associateWith { true })
        }

        else -> null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        // A non-OK code, a missing Intent or either missing extra gives an empty map, not entries
        // set to false.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) return emptyMap()
        val grants = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
        // Pairs each requested permission with its grant state, stopping at the shorter list
        return permissions.filterNotNull().zip(grants).toMap()
    }
}
