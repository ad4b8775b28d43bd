/*
 * Saves the given string under undoListKey in the shared DataStore, replacing the earlier value
 * instead of appending to it.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.datastore.DataStorePreferences.Companion.undoListKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DataStorePreferences.setJsonUndoListSticker(context: Context, jsonUndoListSticker: String) {
    withContext(Dispatchers.IO) {
        val dataStore = context.dataStore
        dataStore.edit {
            // The string is stored exactly as passed, with no parsing or checking here.
            it[undoListKey] = jsonUndoListSticker
        }
    }
}
