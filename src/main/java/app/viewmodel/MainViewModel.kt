/*
 * Holds nullable emoji and package DAOs, which stay null until the seeding coroutines assign them.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.emoji.EmojiDao
import app.emoji.PackageDao

class MainViewModel : BaseViewModel() {
    var iconDao: EmojiDao? = null
    var draftDao: PackageDao? = null

    init {
        MutableLiveData(arrayListOf<Int>())
    }
}
