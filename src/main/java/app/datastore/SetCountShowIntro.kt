/*
 * Increments the counter kept under countShowIntroKey by running one DataStore edit on the IO
 * dispatcher.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.datastore.DataStorePreferences.Companion.countShowIntroKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DataStorePreferences.setCountShowIntro(context: Context) {
    withContext(Dispatchers.IO) {
        val dataStore = context.dataStore
        dataStore.edit {
            // The stored value is one more than getCountShowIntro() returns; for example, 0
            // becomes 1, then 2.
            val countShowIntro = getCountShowIntro()
            it[countShowIntroKey] = countShowIntro + 1
        }
    }
}
