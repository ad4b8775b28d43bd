/*
 * Records the caller's Boolean under splashUserFirstOpenKey through one DataStore edit performed
 * on the IO dispatcher.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.datastore.DataStorePreferences.Companion.splashUserFirstOpenKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DataStorePreferences.setSplashUserFirstOpen(context: Context, isSplashUserFirstOpen: Boolean) {
    withContext(Dispatchers.IO) {
        val dataStore = context.dataStore
        dataStore.edit {
            // The flag is assigned directly, so repeating the call with the same value leaves the
            // stored value unchanged.
            it[splashUserFirstOpenKey] = isSplashUserFirstOpen
        }
    }
}
