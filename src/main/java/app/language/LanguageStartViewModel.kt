/*
 * Holds the language screen's observable state: the language list, the current choice, and error
 * and status text for observers.
 */
package app.language

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.sticker.model.LanguageModel

class LanguageStartViewModel : BaseViewModel() {
    val languages = MutableLiveData<List<LanguageModel>>()
    val selectedLanguage = MutableLiveData<LanguageModel>()
    val errorMessage = MutableLiveData<String>()
    val statusMessage = MutableLiveData<String>()
}
