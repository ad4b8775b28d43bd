package app.network

import android.content.SharedPreferences
import com.facebook.FacebookSdk

/**
 * Holds the shared preferences in which the access token is cached.
 */
class AccessTokenPrefs {

    class Constants

    /**
     * Opens the file the Facebook SDK uses for its token cache; mode 0 keeps it private to the
     * app.
     */
    val prefs: SharedPreferences = FacebookSdk.getApplicationContext()
        .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)

}
