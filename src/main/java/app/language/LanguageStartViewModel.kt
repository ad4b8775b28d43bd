package app.language

import androidx.lifecycle.z_2
import app.base.BaseViewModel
import app.sticker.model.LanguageModel

/**
 * Holds the language list, selection and message values for the screen.
 */
class LanguageStartViewModel : BaseViewModel() {
    val languages = z_2<List<LanguageModel>>()
    val selectedLanguage = z_2<LanguageModel>()
    val errorMessage = z_2<String>()
    val statusMessage = z_2<String>()
}
