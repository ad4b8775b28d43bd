/*
 * Picks the storage permissions needed on the running Android version, then either requests them
 * or, when the system asks for a rationale, shows a dialog leading to the app's settings page. The
 * list is built once, when the object is first used: READ_MEDIA_IMAGES from Android 13,
 * READ_EXTERNAL_STORAGE before that, plus WRITE_EXTERNAL_STORAGE below Android 11.
 */
package app.datastore

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat

import com.zenneza.stickermaker.funnyemoji.R

import app.braterel.OpenSettingsClickListener

object PermissionUtils {
    val requiredPermissions: ArrayList<String> = ArrayList()

    init {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requiredPermissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        }else{
            requiredPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            requiredPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    fun hasAllPermissions(context: Context): Boolean {
        // The list always holds at least one entry, so the check never passes vacuously on an
        // empty list.
        return requiredPermissions.all { permission ->
            context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun requestAllPermissions(activity: Activity, request: Int) {
        val permissions = requiredPermissions.toTypedArray()
        // The first permission that needs a rationale shows the dialog and returns, so that call
        // requests nothing; the request code is used only when no rationale is needed.
        permissions.forEach { permission ->
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                val alertTitle = activity.getString(R.string.Grant_Permission)
                val alertMessage = activity.getString(R.string.Please_grant_all_permissions)
                val alertButton = activity.getString(R.string.Go_to_setting)
                val dialogClickListener =
                    OpenSettingsClickListener(
                        AppSettingsOpener(activity),
                        0
                    )
                AlertDialog.Builder(activity)
                    .setTitle(alertTitle)
                    .setMessage(alertMessage)
                    .setPositiveButton(alertButton, dialogClickListener)
                    .create().apply { show() }
                return
            }
        }
        ActivityCompat.requestPermissions(activity, permissions, request)
    }
}
