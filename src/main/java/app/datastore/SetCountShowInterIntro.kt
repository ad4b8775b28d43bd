/*
 * Raises the countShowInterIntroKey counter by one, moving to the IO dispatcher before editing the
 * shared preferences DataStore.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.datastore.DataStorePreferences.Companion.countShowInterIntroKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DataStorePreferences.setCountShowInterIntro(context: Context) {
    withContext(Dispatchers.IO) {
        val dataStore = context.dataStore
        dataStore.edit {
            // The stored value is whatever getCountShowInterIntro() returns plus one; for example,
            // 4 becomes 5.
            val countShowInterIntro = getCountShowInterIntro()
            it[countShowInterIntroKey] = countShowInterIntro + 1
        }
    }
}
