/*
 * Runs the first-launch language picker. It builds a fixed list of languages, moves the device
 * language to the top and then the code saved under KEY_LANGUAGE if an earlier save set the open2
 * flag, and preselects the top entry. Taps flow from the adapter into the view model's
 * selectedLanguage and code LiveData, and the code observer copies the value into languageCode.
 * The image click saves that code and opens one of two intro screens chosen by remote config.
 * Analytics events split new and returning users by a dataStore flag that the save step sets, and
 * remote config picks the header image.
 */
package com.zenneza.stickermaker.funnyemoji.ui.language_start

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.organic.TechManager
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.intro.IntroActivity
import com.zenneza.stickermaker.funnyemoji.ui.intro.IntroNewActivity
import com.google.firebase.analytics.FirebaseAnalytics
import app.binding.GalleryBinding
import app.datastore.AdUtils
import app.datastore.setLanguageUserFirstOpen
import app.braterel.setClickAction
import kotlinx.coroutines.launch
import app.language.LanguageAdapter
import language.LanguageViewModel
import app.sticker.model.LanguageModel
import kotlin.reflect.KClass
import java.util.Locale

class LanguageStartActivity : BaseActivity<LanguageViewModel, GalleryBinding>() {
    private var languageCode = "en"
    private lateinit var languageStartAdapter: LanguageAdapter
    companion object {
        const val INITIAL_INDEX = 0
    }
    override fun getContentView(): Int {
        return R.layout.activity_language_start
    }
    override fun createViewModel(): Class<LanguageViewModel> {
        return LanguageViewModel::class.java
    }
    override fun bindViewModel() {

    }
    override fun initView() {
        lifecycleScope.launch {
            if (dataStore.isLanguageUserFirstOpen()) {
                val bundle = Bundle()
                Log.e("AdmobEvent", "Language_fo_open_returning_user")
                FirebaseAnalytics.getInstance(this@LanguageStartActivity).logEvent("Language_fo_open_returning_user", bundle)
                Log.d("event_tracking_splash_new_open", "3.EVENT_LANGUAGE_FO_OPEN_RETURNING_USER: ")
            } else {
                val bundle = Bundle()
                Log.e("AdmobEvent", "Language_fo_open_new_user")
                FirebaseAnalytics.getInstance(this@LanguageStartActivity).logEvent("Language_fo_open_new_user", bundle)
                Log.d("event_tracking_splash_new_open", "4.EVENT_LANGUAGE_FO_OPEN_NEW_USER: ")
            }

            if (dataStore.isHomeUserFirstOpen()) {
                val bundle = Bundle()
                Log.e("AdmobEvent", "Language_fo_open_returning_1803")
                FirebaseAnalytics.getInstance(this@LanguageStartActivity).logEvent("Language_fo_open_returning_1803", bundle)
            }
        }
        // Both branches load the same ad key and differ only in layout: the call-to-action button
        // sits below the ad when TechManager reports tech, and above it otherwise.
        if (TechManager.getInstance().isTech(this)) {
            loadNativeAds(
                "native_language",
                R.layout.shimmer_native_large_with_button_bellow,
                R.layout.native_large_ads_with_button_bellow
            )
        } else {
            loadNativeAds(
                "native_language",
                R.layout.shimmer_native_large_with_button_above,
                R.layout.native_large_ads_with_button_above
            )
        }
        val configRemote = RemoteConfigHelper.getInstance()
            .get_config_string(this, "Remote_test_UI_language_start")
        // Trimming and lowercasing lets values such as " Case 2" match. Any other value, including
        // an empty one, leaves the image set by the layout.
        when (configRemote.trim().lowercase()) {
            "case 1" -> {
                mDataBinding.image.setImageResource(R.drawable.ic_select_language_case_1)
            }

            "case 2" -> {
                mDataBinding.image.setImageResource(R.drawable.ic_select_language_case_2)
            }

            "case 3" -> {
                mDataBinding.image.setImageResource(R.drawable.ic_select_language_case_3)
            }
        }

        val bundle = Bundle()
        Log.e("AdmobEvent", "language_fo_open")
        FirebaseAnalytics.getInstance(this).logEvent("language_fo_open", bundle)
        val layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        languageStartAdapter = LanguageAdapter().apply {
            context = this@LanguageStartActivity
            items = mutableListOf()
            // postValue updates selection flags on a later main-thread pass, while code is set
            // directly, so languageCode changes at once through its observer.
            onItemClick = { item, _ ->
            mViewModel.selectedLanguage.postValue(item)
            mViewModel.code.value = item.code
        } }
        mDataBinding.list.layoutManager = layoutManager
        mDataBinding.list.adapter = languageStartAdapter


        // Each new list replaces the adapter's items outright and redraws every row.
        mViewModel.listLanguage.observe(this) { listLanguage ->
            languageStartAdapter.items = listLanguage
            languageStartAdapter.notifyDataSetChanged()
        }

        mViewModel.currentLanguage.observe(this) {
        }
        // languageCode feeds AdUtils.saveLanguage on save; it stays "en" until this observer first
        // fires.
        mViewModel.code.observe(this){
            languageCode=it
        }

        val languages = ArrayList<LanguageModel>()
        languages.add(LanguageModel("English", "en", R.drawable.flag_en))
        languages.add(LanguageModel("Hindi", "hi", R.drawable.flag_hi))
        languages.add(LanguageModel("Spanish", "es", R.drawable.flag_es))
        languages.add(LanguageModel("French", "fr", R.drawable.flag_fr))
        languages.add(LanguageModel("Portuguese", "pt", R.drawable.flag_pt))
        languages.add(LanguageModel("Indonesian", "in", R.drawable.flag_in))
        languages.add(LanguageModel("Philippines", "phi", R.drawable.flag_phi))
        languages.add(LanguageModel("German", "de", R.drawable.flag_de))
        languages.add(LanguageModel("Korean", "ko", R.drawable.flag_ko))
        languages.add(LanguageModel("Japanese", "ja", R.drawable.flag_ja))
        languages.add(LanguageModel("Chinese", "zh", R.drawable.flag_zh))
        languages.add(LanguageModel("Italian", "it", R.drawable.flag_it))
        languages.add(LanguageModel("South African", "af", R.drawable.flag_af))
        languages.add(LanguageModel("Vietnamese", "vi", R.drawable.flag_vi))
        languages.add(LanguageModel("Turkish", "tr", R.drawable.flag_tr))

        // Only the primary system locale is used for the match below.
        val language = Resources.getSystem().configuration.locales[0].language
        var index = 0
        var found = false
        for ((i, item) in languages.withIndex()) {
            // This is a substring test and the first hit wins. For example, a device language of
            // "de" matches German at index 7, and "hi" matches Hindi at index 1 before it could
            // match "phi".
            if (item.code.contains(language.lowercase(Locale.getDefault()))) {
                index = i
                found = true
                break
            }
        }
        // Move the system language to the top of the list
        if (index > 0 && found) {
            val item = languages[index]
            languages.removeAt(index)
            languages.add(0, item)
        }
        // open2 is only written by the save action below, so this reordering applies from the
        // second visit onward.
        if (getSharedPreferences("data", MODE_PRIVATE).getBoolean("open2", false)) {
            // Move the previously chosen language to the top of the list
            for (i in 0 until languages.size) {
                val item = languages[i]
                val preLanguage =
                    getSharedPreferences("data", MODE_PRIVATE).getString("KEY_LANGUAGE", "") ?: ""
                // This also matches by substring, so the saved code must be contained in the
                // entry's code. Moving the entry is safe here because the loop breaks right after
                // changing the list.
                if (item.code.contains(preLanguage)) {
                    languages[i].select = true
                    languages.remove(item)
                    languages.add(0, item)
                    break
                }
            }
        }
        // The top entry is always preselected. When a saved language exists, it outranks the
        // device language because it was moved to the top last.
        languages[0].select = true
        val selectedCode = languages[0].code
        // currentLanguage receives the device language, not the preselected code, so the two can
        // differ. An example is a device in "fr" with "es" saved earlier.
        mViewModel.currentLanguage.value = language
        // Setting code here makes the observer replace the "en" default with the top entry's code
        // before any tap.
        mViewModel.code.value = selectedCode
        mViewModel.listLanguage.value = languages

        // This observer clears every other entry's flag so that at most one row shows as selected.
        mViewModel.selectedLanguage.observe(this) { selectedItem ->
            languageStartAdapter.items.forEach { it.select = it == selectedItem }
            languageStartAdapter.notifyDataSetChanged()
        }


        mDataBinding.image.setClickAction {
            val bundle = Bundle()
            Log.e("AdmobEvent", "language_fo_save_click")
            FirebaseAnalytics.getInstance(this).logEvent("language_fo_save_click", bundle)
            lifecycleScope.launch {
                if (dataStore.isLanguageUserFirstOpen()) {
                    val bundle = Bundle()
                    Log.e("AdmobEvent", "Language_fo_save_click_returning_user")
                    FirebaseAnalytics.getInstance(this@LanguageStartActivity).logEvent("Language_fo_save_click_returning_user", bundle)
                    Log.d("event_tracking_splash_new_open", "3.EVENT_LANGUAGE_FO_SAVE_CLICK_RETURNING_USER: ")
                } else {
                    val bundle = Bundle()
                    Log.e("AdmobEvent", "Language_fo_save_click_new_user")
                    FirebaseAnalytics.getInstance(this@LanguageStartActivity).logEvent("Language_fo_save_click_new_user", bundle)
                    Log.d("event_tracking_splash_new_open", "4.EVENT_LANGUAGE_FO_SAVE_CLICK_NEW_USER: ")
                }
                // Later openings of this screen will log the returning-user events.
                dataStore.setLanguageUserFirstOpen(this@LanguageStartActivity, true)
            }

            // The value saved is whatever the code observer last received: the preselected entry
            // or the last tapped one.
            AdUtils.saveLanguage(baseContext,languageCode)
            val sharedPreferences =
                baseContext.getSharedPreferences("data", MODE_PRIVATE)
            // This flag enables the saved-language reordering on the next launch of this screen.
            sharedPreferences.edit().putBoolean("open2", true).apply()
            // Unlike the image config, this comparison is case-sensitive, and any value other than
            // "old" opens IntroNewActivity.
            if (RemoteConfigHelper.getInstance()
                    .get_config_string(this, "OBD_ui").trim()
                    .equals("old")
            ) {
                showActivity(IntroActivity::class.java, null)
            } else {
                showActivity(IntroNewActivity::class.java, null)
            }
            // Clearing the whole task means Back from the intro screen cannot return to this
            // picker.
            finishAffinity()

        }
    }

    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {

    }

    @Deprecated("Deprecated in Java")
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Back closes the whole task without saving a language or setting open2.
        finishAffinity()

    }
}
