package language

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.sticker.model.LanguageModel

/**
 * State of the first language choice: the languages offered, the device language, the code that
 * will be saved and the language the user tapped.
 */
class LanguageViewModel : BaseViewModel() {
    val listLanguage = MutableLiveData<List<LanguageModel>>()
    val currentLanguage = MutableLiveData<String>()
    val code = MutableLiveData<String>()
    val selectedLanguage = MutableLiveData<LanguageModel>()
}
