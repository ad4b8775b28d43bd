/*
 * Reads one-off values from context.dataStore. Each getter takes a single snapshot and reads one
 * key, giving 0 or false when the key is absent. undoListFlow instead wraps the whole data stream
 * in PreferenceFlow, so its collectors receive the undo list string again on every store update.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class DataStorePreferences(private val context: Context) {
    /**
     * Built once per instance, but the flow is cold: work starts only when a collector subscribes.
     */
    val undoListFlow: Flow<String> = PreferenceFlow(context.dataStore.data)

    /**
     * first() suspends until the store yields its current snapshot, then cancels the collection,
     * so no subscription stays open after the call.
     */
    suspend fun getCountShowHome(): Int {
        val preferences = context.dataStore.data.first()
        return preferences[countShowHomeKey] ?: 0
    }

    suspend fun getCountShowInterIntro(): Int {
        val preferences = context.dataStore.data.first()
        return preferences[countShowInterIntroKey] ?: 0
    }

    suspend fun getCountShowIntro(): Int {
        val preferences = context.dataStore.data.first()
        return preferences[countShowIntroKey] ?: 0
    }

    /**
     * An absent key reads as false, so a flag that was never written looks the same as one stored
     * as false.
     */
    suspend fun isHomeUserFirstOpen(): Boolean {
        val preferences = context.dataStore.data.first()
        return preferences[homeUserFirstOpenKey] ?: false
    }

    suspend fun isLanguageUserFirstOpen(): Boolean {
        val preferences = context.dataStore.data.first()
        return preferences[languageUserFirstOpenKey] ?: false
    }

    suspend fun isSplashUserFirstOpen(): Boolean {
        val preferences = context.dataStore.data.first()
        return preferences[splashUserFirstOpenKey] ?: false
    }

    companion object {
        /**
         * Read by PreferenceFlow; it has no getter or setter here.
         */
        val undoListKey = stringPreferencesKey("json_undo_list_sticker")

        val splashUserFirstOpenKey = booleanPreferencesKey("splash_user_first_open") // default false
        val languageUserFirstOpenKey = booleanPreferencesKey("language_user_first_open") // default false
        val homeUserFirstOpenKey = booleanPreferencesKey("home_user_first_open") // default false
        val countShowInterIntroKey = intPreferencesKey("count_show_inter_intro") // default 0
        val countShowHomeKey = intPreferencesKey("count_show_home") // default 0
        val countShowIntroKey = intPreferencesKey("count_show_intro") // default 0
    }
}
