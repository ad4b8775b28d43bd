/*
 * Writes the caller's flag under languageUserFirstOpenKey, running the DataStore edit on the IO
 * dispatcher so callers may suspend from any thread.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.datastore.DataStorePreferences.Companion.languageUserFirstOpenKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DataStorePreferences.setLanguageUserFirstOpen(context: Context, isLanguageUserFirstOpen: Boolean) {
    withContext(Dispatchers.IO) {
        val dataStore = context.dataStore
        dataStore.edit {
            // Passing false replaces a stored true, because the flag is overwritten and not
            // toggled.
            it[languageUserFirstOpenKey] = isLanguageUserFirstOpen
        }
    }
}
