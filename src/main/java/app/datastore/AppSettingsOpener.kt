/*
 * Opens the system app-details settings page for this app when invoked as a function, first
 * passing the calling activity's class to the app-open ad manager's disableAppResumeWithActivity.
 */
package app.datastore

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS

import com.welvora.library.ads.app_open_ads.AppOpenManager

class AppSettingsOpener(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        val requiredPermissions = PermissionUtils.requiredPermissions
        AppOpenManager.getInstance().disableAppResumeWithActivity(activity::class.java)
        Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The "package" scheme with the app's own package name picks which app's details page
            // the intent opens.
            val uri: Uri = Uri.fromParts("package", activity.packageName, null)
            data = uri
            activity.startActivity(this)
        }
    }
}
