/*
 * Increments the stored home show count by one and returns the preferences as written.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

class SetCountShowHome(
    private val context: Context,
    private val prefs: DataStorePreferences
) {
    suspend fun execute(): Preferences {
        // this.prefs is the DataStorePreferences field, shadowed by the lambda's prefs. A missing
        // key counts as 0, so the first call stores 1.
        return context.dataStore.edit { prefs ->
            val currentCount = this.prefs.getCountShowHome() + 1
            prefs[DataStorePreferences.countShowHomeKey] = currentCount
        }
    }
}
