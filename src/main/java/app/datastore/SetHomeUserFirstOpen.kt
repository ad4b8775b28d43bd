/*
 * Writes the caller's Boolean under homeUserFirstOpenKey in a single DataStore edit, after
 * switching to the IO dispatcher.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.datastore.DataStorePreferences.Companion.homeUserFirstOpenKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DataStorePreferences.setHomeUserFirstOpen(context: Context, isHomeUserFirstOpen: Boolean) {
    withContext(Dispatchers.IO) {
        val dataStore = context.dataStore
        dataStore.edit {
            // The new value overwrites any earlier value, and edit suspends until the change is
            // written.
            it[homeUserFirstOpenKey] = isHomeUserFirstOpen
        }
    }
}
