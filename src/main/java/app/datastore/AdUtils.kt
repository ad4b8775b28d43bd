package app.datastore

import android.content.Context
import java.util.Locale

/**
 * The app's language: the code chosen on the language screens is kept under KEY_LANGUAGE in the
 * "data" preferences, and every screen applies it to its resources before it inflates its views.
 */
object AdUtils {
    /**
     * Makes the context's resources use the saved language. With none saved the device language
     * stays.
     */
    @JvmStatic
    fun applyToContext(context: Context) {
        val code = context.getSharedPreferences("data", Context.MODE_PRIVATE).getString("KEY_LANGUAGE", "")
        if (code.isNullOrEmpty()) {
            return
        }
        val locale = Locale(code)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    fun saveLanguage(context: Context, code: String) {
        context.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("KEY_LANGUAGE", code).apply()
        applyToContext(context)
    }
}
