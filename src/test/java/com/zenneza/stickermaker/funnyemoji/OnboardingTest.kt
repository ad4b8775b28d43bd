/*
 * Walks the start-up screens a new user meets: app start and splash, the no-internet and
 * welcome-back screens, the language choice, both intro variants with their rating dialog, the
 * permission screen and the interest picker. State is read back from two SharedPreferences files:
 * APP_BUNDLE_NAME through prefs, and data. Remote flags such as OBD_ui, native_intro_full and
 * test_interest_HDSD pick between branches. Each test begins with fresh(), and the screen reached
 * next is read through nextStarted() or startedNames().
 */
package com.zenneza.stickermaker.funnyemoji

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import app.datastore.PlacementSlots
import app.rating2.RatingDialog
import com.zenneza.stickermaker.funnyemoji.ui.interest.InterestActivity
import com.zenneza.stickermaker.funnyemoji.ui.intro.IntroActivity
import com.zenneza.stickermaker.funnyemoji.ui.intro.IntroNewActivity
import com.zenneza.stickermaker.funnyemoji.ui.language_start.LanguageStartActivity
import com.zenneza.stickermaker.funnyemoji.ui.main.MainActivity
import com.zenneza.stickermaker.funnyemoji.ui.no_internet.NoInternetActivity
import com.zenneza.stickermaker.funnyemoji.ui.permission.PermissionActivity
import com.zenneza.stickermaker.funnyemoji.ui.splash.SplashActivity
import com.zenneza.stickermaker.funnyemoji.ui.welcome_back.WelcomeBackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    /**
     * This is a getter, so each use opens APP_BUNDLE_NAME again with mode 0.
     */
    private val prefs get() = app.getSharedPreferences("APP_BUNDLE_NAME", 0)

    @org.junit.Before
    fun setUp() = fresh()

    @Test
    fun appStartFillsTheIconListsAndSendsAnyFirstScreenToTheSplash() {
        settle()
        // The WhatsApp identifier and the hair icon list are already filled before any activity is
        // built.
        assertNotNull(prefs.getString("RANDOM_IDENTIFIER_FOR_WHATSAPP_STICKER", null))
        assertTrue(PlacementSlots.hairItems.isNotEmpty())
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // MainActivity built straight after start-up starts SplashActivity as the next activity.
        assertEquals(SplashActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun splashGoesToTheLanguageChoiceOnlineAndToNoInternetOffline() {
        // Each run builds and sets up a new splash. Online, it leads to LanguageStartActivity;
        // offline, to NoInternetActivity.
        online(true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        settle()
        assertTrue(LanguageStartActivity::class.java.name in startedNames())
        online(false)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        settle()
        assertTrue(NoInternetActivity::class.java.name in startedNames())
    }

    @Test
    fun noInternetTryAgainOpensWifiSettingsOfflineAndLeavesOnline() {
        online(false)
        val activity = start(NoInternetActivity::class.java)
        activity.mDataBinding.rlTryAgain.performClick()
        // Offline, try again opens Wi-Fi settings. Once online, the same button finishes the
        // screen.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStarted()!!.action)
        online(true)
        activity.mDataBinding.rlTryAgain.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun welcomeBackButtonClosesTheScreen() {
        val activity = start(WelcomeBackActivity::class.java)
        activity.findViewById<View>(R.id.btn_come_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun languageChoiceSavesTheTappedLanguageAndOpensTheIntro() {
        val activity = start(LanguageStartActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.rv_language)
        // Position 3 is tapped, then iv_select is pressed. After both, KEY_LANGUAGE holds fr and
        // open2 is true in the data file.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        settle()
        activity.findViewById<View>(R.id.iv_select).performClick()
        settle()
        assertEquals("fr", app.getSharedPreferences("data", 0).getString("KEY_LANGUAGE", ""))
        assertTrue(app.getSharedPreferences("data", 0).getBoolean("open2", false))
        assertEquals(IntroNewActivity::class.java.name, nextStarted()!!.component!!.className)

        remote("OBD_ui" to "old")
        start(LanguageStartActivity::class.java).findViewById<View>(R.id.iv_select).performClick()
        // With OBD_ui set to old, the same select leads to IntroActivity instead of
        // IntroNewActivity.
        assertEquals(IntroActivity::class.java.name, startedNames().last())
    }

    @Test
    fun introEndsInPermissionOrInMainOnceThePermissionScreenWasShown() {
        val intro = start(IntroNewActivity::class.java)
        // Four next presses take the new intro to PermissionActivity while the permission screen
        // has not been shown.
        repeat(4) { intro.findViewById<View>(R.id.tv_next).performClick(); settle() }
        assertTrue(PermissionActivity::class.java.name in startedNames())
        // Leaving the full-screen ad page before its 1.5 s are up keeps the intro open.
        remote("native_intro_full" to true)
        val ad = start(IntroNewActivity::class.java)
        // Jumping to page 2 and straight back to page 1 must leave the intro unfinished.
        ad.mDataBinding.viewPager.setCurrentItem(2, false)
        ad.mDataBinding.viewPager.setCurrentItem(1, false)
        settle()
        assertFalse(ad.isFinishing)

        // With KEY_PERMISSION_SCREEN_SHOWED and rated both set, four presses through the old intro
        // end in MainActivity.
        prefs.edit().putBoolean("KEY_PERMISSION_SCREEN_SHOWED", true).commit()
        app.getSharedPreferences("data", 0).edit().putBoolean("rated", true).commit()
        val old = start(IntroActivity::class.java)
        repeat(4) { old.findViewById<View>(R.id.tv_next).performClick(); settle() }
        assertTrue(MainActivity::class.java.name in startedNames())
    }

    @Test
    fun theSecondIntroShowsTheRatingDialogAndItsStarsDecide() {
        // Two runs of three presses each, and the second brings up the RatingDialog.
        repeat(2) {
            val intro = start(IntroActivity::class.java)
            repeat(3) { intro.findViewById<View>(R.id.tv_next).performClick(); settle() }
        }
        val dialog = ShadowDialog.getLatestDialog() as RatingDialog
        assertTrue(dialog.isShowing)
        startedNames()
        val stars = dialog.findViewById<RatingBar>(R.id.rtb)
        // With zero stars, send leaves the dialog open. With three stars, send closes it, sets
        // rated in data and moves on to PermissionActivity.
        stars.rating = 0f
        dialog.findViewById<View>(R.id.rlSend).performClick()
        assertTrue(dialog.isShowing)
        stars.rating = 3f
        dialog.findViewById<View>(R.id.rlSend).performClick()
        settle()
        assertFalse(dialog.isShowing)
        assertTrue(app.getSharedPreferences("data", 0).getBoolean("rated", false))
        assertTrue(PermissionActivity::class.java.name in startedNames())
    }

    @Test
    fun fiveStarsOrNotNowGoOnWithoutMarkingTheAppRated() {
        fun introUntilTheDialog(): RatingDialog {
            // Starts fresh intros until a RatingDialog is showing. The nullable cast lets the loop
            // go on while no dialog has been shown yet.
            while (true) {
                val intro = start(IntroActivity::class.java)
                repeat(3) { intro.findViewById<View>(R.id.tv_next).performClick(); settle() }
                (ShadowDialog.getLatestDialog() as RatingDialog?)?.takeIf { it.isShowing }?.let { startedNames(); return it }
            }
        }
        // Five stars asks Play for its review flow; under Robolectric that request fails and the
        // intro goes on.
        introUntilTheDialog().findViewById<View>(R.id.rlSend).performClick()
        settle()
        assertTrue(PermissionActivity::class.java.name in startedNames())
        // Not now also leads to PermissionActivity. After both paths, rated is still false.
        introUntilTheDialog().findViewById<View>(R.id.rlCancel).performClick()
        settle()
        assertFalse(app.getSharedPreferences("data", 0).getBoolean("rated", false))
        assertTrue(PermissionActivity::class.java.name in startedNames())
    }

    @Test
    fun permissionContinueStoresTheFlagAndPicksInterestOrMain() {
        // With test_interest_HDSD at 2, continue stores KEY_PERMISSION_SCREEN_SHOWED and leads to
        // InterestActivity. At 0 it leads to MainActivity.
        remote("test_interest_HDSD" to 2L)
        start(PermissionActivity::class.java).findViewById<View>(R.id.txt_continue).performClick()
        assertTrue(prefs.getBoolean("KEY_PERMISSION_SCREEN_SHOWED", false))
        assertEquals(InterestActivity::class.java.name, startedNames().last())
        remote("test_interest_HDSD" to 0L)
        // The preferences are cleared so the flag stored by the first continue does not carry
        // over.
        prefs.edit().clear().commit()
        start(PermissionActivity::class.java).findViewById<View>(R.id.txt_continue).performClick()
        assertEquals(MainActivity::class.java.name, startedNames().last())
    }

    @Test
    fun permissionSwitchFollowsTheGrantOnReturn() {
        // The switch starts unchecked. After grantMedia, a pause and resume must check it.
        val controller = Robolectric.buildActivity(PermissionActivity::class.java).setup()
        val switch = controller.get().mDataBinding.switchMaterial
        assertFalse(switch.isChecked)
        grantMedia()
        controller.pause().resume()
        assertTrue(switch.isChecked)
    }

    @Test
    fun interestDoneOpensOnlyFromTwoPicksAndThenLeadsToMain() {
        val activity = start(InterestActivity::class.java)
        val done = activity.mDataBinding.imgDone
        // Done is enabled only with two picks. One pick leaves it off, a second turns it on, and
        // unpicking that second turns it off again. With 1 and 7 picked, done leads to
        // MainActivity.
        activity.mDataBinding.itemInterest1.performClick()
        assertFalse(done.isEnabled)
        activity.mDataBinding.itemInterest4.performClick()
        assertTrue(done.isEnabled)
        activity.mDataBinding.itemInterest4.performClick()
        assertFalse(done.isEnabled)
        activity.mDataBinding.itemInterest7.performClick()
        done.performClick()
        assertEquals(MainActivity::class.java.name, startedNames().last())
    }
}
