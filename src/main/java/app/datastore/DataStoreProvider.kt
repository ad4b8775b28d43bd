/*
 * Exposes one preferences DataStore per process, backed by the file named MyDataStorePreferences,
 * which every setter below edits.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "MyDataStorePreferences")
