/*
 * Shows a language picker by building a fixed list of languages, reordering it so the device
 * language or a previously saved choice sits first and is marked selected, and feeding it to a
 * RecyclerView through the view model's LiveData. Taps in the adapter post the chosen model to
 * selectedLanguage, which re-marks the selection, and write its code to statusMessage, which the
 * activity copies into selectedLanguageCode. The select button saves that code, sets the "open2"
 * flag that sends later launches down the saved-choice branch, and replaces the whole task with
 * MainActivity.
 */
package com.zenneza.stickermaker.funnyemoji.ui.language_setting

import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.binding.ListHeaderBinding
import app.datastore.AdUtils
import app.braterel.setClickAction
import app.language.LanguageAdapter
import app.language.LanguageStartViewModel
import app.sticker.model.LanguageModel
import com.zenneza.stickermaker.funnyemoji.BuildConfig
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.main.MainActivity
import java.util.Locale
import kotlin.reflect.KClass

class LanguageActivity : BaseActivity<LanguageStartViewModel, ListHeaderBinding>() {

    private lateinit var languageAdapter: LanguageAdapter
    /**
     * Starts as "en" and is overwritten through the statusMessage observer, both by the initial
     * list setup and by every tap.
     */
    private var selectedLanguageCode: String = "en"

    override fun bindViewModel() {

    }

    override fun createViewModel() = LanguageStartViewModel::class.java
    override fun getContentView() = R.layout.activity_language
    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {

    }

    override fun initView() {

        loadBanner()
        val layoutManager = LinearLayoutManager(this@LanguageActivity, LinearLayoutManager.VERTICAL, false)
        languageAdapter = LanguageAdapter().apply {
            context = this@LanguageActivity
            items = mutableListOf()
            // selectedLanguage uses postValue, so the highlight update runs on a later main-thread
            // pass, while statusMessage is set directly and updates at once.
            onItemClick = { language, _ ->
                mViewModel.selectedLanguage.postValue(language)
                mViewModel.statusMessage.value = language.code
            }
        }

        mDataBinding.languageList.apply {
            this.layoutManager = layoutManager
            this.adapter = languageAdapter
        }

        mViewModel.languages.observe(this@LanguageActivity) {
            // Cập nhật danh sách ngôn ngữ và tải lại dữ liệu
            languageAdapter.items = it
            // Whole-list refresh because the observer replaces the list reference rather than
            // editing items in place.
            languageAdapter.notifyDataSetChanged()
        }

        mViewModel.errorMessage.observe(this@LanguageActivity) {
            if (BuildConfig.DEBUG) Log.d(this@LanguageActivity::class.java.simpleName, "mViewModel errorMessage: $it")
        }

        mViewModel.statusMessage.observe(this@LanguageActivity) {
            // Holds the code the select button saves; LiveData delivers the latest value once the
            // activity becomes active, so the value set during setup also arrives here.
            selectedLanguageCode = it
        }


        mViewModel.run {
            val list = mutableListOf<LanguageModel>()
            list.add(LanguageModel("English", "en", R.drawable.flag_en))
            list.add(LanguageModel("Hindi", "hi", R.drawable.flag_hi))
            list.add(LanguageModel("Spanish", "es", R.drawable.flag_es))
            list.add(LanguageModel("French", "fr", R.drawable.flag_fr))
            list.add(LanguageModel("Portuguese", "pt", R.drawable.flag_pt))
            list.add(LanguageModel("Indonesian", "in", R.drawable.flag_in))
            list.add(LanguageModel("German", "de", R.drawable.flag_de))
            list.add(LanguageModel("Philippines", "phi", R.drawable.flag_phi))
            list.add(LanguageModel("Korean", "ko", R.drawable.flag_ko))
            list.add(LanguageModel("Japanese", "ja", R.drawable.flag_ja))
            list.add(LanguageModel("Chinese", "zh", R.drawable.flag_zh))
            list.add(LanguageModel("Italian", "it", R.drawable.flag_it))
            list.add(LanguageModel("South African", "af", R.drawable.flag_af))
            list.add(LanguageModel("Vietnamese", "vi", R.drawable.flag_vi))
            list.add(LanguageModel("Turkish", "tr", R.drawable.flag_tr))



            val preferences: SharedPreferences = getSharedPreferences("data", MODE_PRIVATE)
            // "open2" is written true only by the select button below, so false means no language
            // has yet been confirmed on this screen.
            val languageChosen = preferences.getBoolean("open2", false)

            val systemLang: String
            val selectedCode: String
            if (languageChosen) {
                systemLang =
                    Resources.getSystem().configuration.locales.get(0).language
                // index stays 0 when no code contains the device language, which leaves English
                // first. Example: device language "es" matches Spanish at index 2, so the list
                // becomes Spanish, English, Hindi, French and so on.
                var index = 0
                for (i in list.indices) {
                    if (list[i].code.contains(systemLang.lowercase(Locale.getDefault()))) {
                        index = i
                        break
                    }
                }

                // Move the system language to the top of the list
                if (index > 0 && index < list.size) {
                    val currentSelect = list[index]
                    list.removeAt(index)
                    list.add(0, currentSelect)
                }

                // A previously saved language takes the top position instead
                for (i in list.indices) {
                    val lang = list[i]
                    if (lang.code.contains(getSharedPreferences("data", MODE_PRIVATE).getString(
                            "KEY_LANGUAGE", ""
                        )!!)
                    ) {
                        // The saved code is matched with contains, and the first match is moved to
                        // index 0 after the device-language move, so it pushes that item down from
                        // the top.
                        list[i].select = true

                        val currentSelect = list[i]
                        list.removeAt(i)
                        list.add(0, currentSelect)
                        break
                    }
                }

                // Whichever item ended up first is marked selected, and its code becomes the
                // initial selection.
                list[0].select = true
                selectedCode = list[0].code
            } else {
                systemLang =
                    Resources.getSystem().configuration.locales.get(0).language
                var index = 0
                for (i in list.indices) {
                    if (list[i].code.contains(systemLang.lowercase(Locale.getDefault()))) {
                        index = i
                        break
                    }
                }

                if (index > 0 && index < list.size) {
                    val currentSelect = list[index]
                    list.removeAt(index)
                    list.add(0, currentSelect)
                }
                list[0].select = true
                selectedCode = list[0].code
            }


            // errorMessage carries the device language only to the debug log observer above.
            mViewModel.errorMessage.value = systemLang
            mViewModel.statusMessage.value = selectedCode
            // Setting languages triggers the list observer, which hands this reordered list to the
            // adapter.
            mViewModel.languages.value = list
        }



        mViewModel.selectedLanguage.observe(this@LanguageActivity) { selectedLanguage ->

            for (it in languageAdapter.items) {
                // Marks only items equal to the tapped model as selected, clearing the flag that
                // setup put on the first item.
                it.select = it == selectedLanguage
            }
            languageAdapter.notifyDataSetChanged()
        }


        mDataBinding.selectButton.setClickAction {
            // Saves whatever code last arrived from statusMessage, which is the initial top item
            // if the user tapped nothing.
            AdUtils.saveLanguage(baseContext, selectedLanguageCode)
            val preferences = baseContext.getSharedPreferences("data", MODE_PRIVATE)
            val editor = preferences.edit()
            editor.putBoolean("open2", true)
            editor.apply()
            showActivity(MainActivity::class.java, null)
            // finishAffinity closes this and any activities below it in the task, so going back
            // from MainActivity does not return here.
            finishAffinity()
        }

        mDataBinding.backButton.setClickAction {
            finish()
        }


    }

    /**
     * Back closes the screen without saving anything, the same as the back button.
     */
    override fun onBackPressed() {
        finish()
    }

    companion object {
        const val defaultIndex = 0

    }
}
