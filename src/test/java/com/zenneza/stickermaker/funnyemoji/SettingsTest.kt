/*
 * Exercises the settings tab of MainActivity, the language screen and the policy page. settings()
 * opens MainActivity, switches to the third bottom tab and drains the queue of started activities,
 * so later assertions see only the intents started by their own clicks. Rating writes "rated" to
 * the "data" preferences, and a settings tab built afterwards also hides the rating row.
 */
package com.zenneza.stickermaker.funnyemoji

import android.content.Intent
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.rating2.RatingDialog
import com.zenneza.stickermaker.funnyemoji.ui.language_setting.LanguageActivity
import com.zenneza.stickermaker.funnyemoji.ui.main.MainActivity
import com.zenneza.stickermaker.funnyemoji.ui.policy.PolicyActivity
import com.zenneza.stickermaker.funnyemoji.ui.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before
    fun setUp() = fresh()

    private fun settings(): SettingsFragment {
        val main = start(MainActivity::class.java)
        main.mDataBinding.bottomNav.tile3.performClick()
        settle()
        // Called only to empty the started-activity queue of whatever MainActivity started while
        // opening.
        startedNames()
        return main.supportFragmentManager.findFragmentById(R.id.main_container) as SettingsFragment
    }

    @Test
    fun eachSettingsRowEndsWhereItShould() {
        val settings = settings()
        val rows = settings.dataBinding
        assertEquals("Version 1.3.7", rows.tvTitle.text.toString())
        rows.llHome.performClick()
        // single() checks that the row started exactly one activity.
        assertEquals(LanguageActivity::class.java.name, startedNames().single())
        rows.llTabs.performClick()
        val share = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the real share intent in EXTRA_INTENT; its EXTRA_TEXT holds the store
        // link built from the package name.
        val link = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", link)
        rows.llMyCreation.performClick()
        assertEquals(PolicyActivity::class.java.name, startedNames().single())
        rows.llSetting.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is RatingDialog)
    }

    @Test
    fun theRatingRowDisappearsOnceRated() {
        val settings = settings()
        settings.dataBinding.llSetting.performClick()
        val dialog = ShadowDialog.getLatestDialog() as RatingDialog
        // A 4-star rating followed by send hides the row at once and stores the rated flag.
        dialog.findViewById<RatingBar>(R.id.rtb).rating = 4f
        dialog.findViewById<View>(R.id.rlSend).performClick()
        assertEquals(View.GONE, settings.dataBinding.llSetting.visibility)
        assertTrue(app.getSharedPreferences("data", 0).getBoolean("rated", false))
        // A second settings() builds a new activity and fragment, and the row is still hidden, so
        // the stored flag decides it.
        assertEquals(View.GONE, settings().dataBinding.llSetting.visibility)
    }

    @Test
    fun choosingFrenchStoresItRestartsOnMainAndTheNextScreenSpeaksIt() {
        val activity = start(LanguageActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.rv_language)
        // The French row is found by its label, since its position depends on the list order.
        val french = (0 until list.adapter!!.itemCount).first { list.row(it).findViewById<TextView>(R.id.tv_name).text == "French" }
        list.row(french).performClick()
        settle()
        activity.findViewById<View>(R.id.iv_select).performClick()
        // The choice is stored as "fr" under KEY_LANGUAGE, and open2 is set.
        assertEquals("fr", app.getSharedPreferences("data", 0).getString("KEY_LANGUAGE", ""))
        assertTrue(app.getSharedPreferences("data", 0).getBoolean("open2", false))
        // The last started activity is MainActivity, the screen the app restarts on.
        assertEquals(MainActivity::class.java.name, startedNames().last())
        val main = start(MainActivity::class.java)
        // A MainActivity started afterwards uses the French locale.
        assertEquals("fr", main.resources.configuration.locales[0].language)
    }

    @Test
    fun thePolicyPageLoadsTheAddressTheCodeNames() {
        val policy = start(PolicyActivity::class.java)
        val url = shadowOf(policy.mDataBinding.webView).lastLoadedUrl
        assertTrue(url.contains("Privacy-Policy.html"))
        assertTrue(policy.mDataBinding.webView.settings.javaScriptEnabled)
    }
}
