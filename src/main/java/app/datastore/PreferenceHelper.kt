/*
 * Stores one value in the private "APP_BUNDLE_NAME" preferences file, choosing the typed setter
 * from the value's runtime type.
 */
package app.datastore

import android.content.Context
import android.content.SharedPreferences

fun putPreference(context: Context, key: String?, value: Any?) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("APP_BUNDLE_NAME", Context.MODE_PRIVATE)
    val editor = sharedPreferences.edit()

    when (value) {
        is String -> {
            editor.putString(key, value)
        }
        is Int -> {
            editor.putInt(key, value)
        }
        is Boolean -> {
            editor.putBoolean(key, value)
        }
        is Float -> {
            editor.putFloat(key, value)
        }
        is Long -> {
            editor.putLong(key, value)
        }
        else -> return
    }
    // apply writes asynchronously. A null or any other type, such as a Double, returns earlier, so
    // nothing is stored.
    editor.apply()
}
