/*
 * Runs the launch screen: it plays an animated GIF, logs launch analytics and, when the device is
 * online, hands splash ad loading to the AsyncSplash singleton; when offline it goes straight to
 * NoInternetActivity. The ad flow can end through the app-open callback, the interstitial callback
 * or the handleAsync completion lambda, and each of these reaches navigateToNextScreen. That
 * method checks the network again, opens LanguageStartActivity or NoInternetActivity, and finishes
 * the splash. A flag in dataStore is read to tell new users from returning ones and is then set to
 * true. Back presses are ignored, so the user cannot leave while loading runs.
 */
package com.zenneza.stickermaker.funnyemoji.ui.splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.welvora.library.Utils.NetworkUtil
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.welvora.library.ads.callback.AppOpenCallback
import com.welvora.library.ads.callback.InterCallback
import com.welvora.library.ads.splash_ads.AsyncSplash
import com.bumptech.glide.Glide
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.language_start.LanguageStartActivity
import com.zenneza.stickermaker.funnyemoji.ui.no_internet.NoInternetActivity
import com.zenneza.stickermaker.funnyemoji.ui.welcome_back.WelcomeBackActivity
import com.google.firebase.analytics.FirebaseAnalytics
import app.base.BaseActivity
import app.base.BaseFragment
import app.binding.AdsFrameBaseBinding
import app.datastore.AdPlacements
import app.datastore.setSplashUserFirstOpen
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * Uses AdsFrameBaseBinding, whose imageView shows the GIF and whose frameLayout holds the splash
 * banner; SplashViewModel has no members, so all logic lives in this activity.
 */
class SplashActivity : BaseActivity<SplashViewModel, AdsFrameBaseBinding>() {
    /**
     * JSON array passed as the last argument to AsyncSplash.init; each object has id,
     * package_name, app name, app_id, a placement name such as open_splash or inter_splash, and
     * ads_id. When editing an entry, keep the escaped quotes and the escaped slash inside ads_id
     * intact, or the text stops being valid JSON.
     */
    private val jsonIdAdsDefault = "[{\"id\":1021,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"open_resume\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1022,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"banner_all\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1023,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"collapse_banner\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1024,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"inter_add_package\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1025,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"inter_emoji_maker\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1026,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"inter_intro\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1027,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"open_splash\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1028,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"inter_splash\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1029,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"native_language\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1030,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"native_permission\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1031,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"native_intro\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1032,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"inter_suggest\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1033,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"rewarded\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1034,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"native_success\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1040,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"banner_splash\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1041,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"native_creation\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1042,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"native_home\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1043,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"native_item\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1063,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"inter_success\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1064,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"inter_creation\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1065,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"inter_edit\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1069,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"inter_permission\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1070,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"collapse_banner_item\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1159,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"native_intro_full\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1160,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"native_interest\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1161,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"native_popup\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1162,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"rewarded_suggest\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1163,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"native_suggest\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1164,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"native_package\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1165,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"collapse_banner_item\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1166,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"rewarded_create_special\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1167,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"rewarded_downshare\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1174,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"inter_emoji_maker_testver131\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1175,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"rewarded_suggest_testver131\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1176,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"rewarded_downshare_testver131\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1177,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"inter_create_explore\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1376,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"native_item\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"},{\"id\":1543,\"package_name\":\"com.zenneza.stickermaker.funnyemoji\",\"app name\":\"Emoji Maker\",\"app_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\",\"name\":\"native_wb\",\"ads_id\":\"ca-app-pub-XXXXXXXXXXXXXXXX\\/XXXXXXXXXX\"}]"


    /**
     * App-open callback given to AsyncSplash.init; it calls super first and then leaves the splash
     * through navigateToNextScreen.
     */
    private val mAdCallback = object : AppOpenCallback() {
        override fun onNextAction() {
            super.onNextAction()
            navigateToNextScreen()
        }
    }
    /**
     * Interstitial callback, given to init and also called directly from the handleAsync
     * completion lambda, so both paths share the same exit and the same super call.
     */
    private val mInterCallback = object : InterCallback() {
        override fun onNextAction() {
            super.onNextAction()
            navigateToNextScreen()
        }
    }

    /**
     * Left empty: nothing from SplashViewModel is observed.
     */
    override fun bindViewModel() {
    }

    override fun getContentView(): Int {
        return R.layout.activity_splash
    }

    override fun createViewModel(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }
    override fun initView() {
        // Guard against a second splash: if the activity is not the task root and was started as a
        // launcher MAIN intent, an existing task is already running, so this copy finishes at
        // once. For example, tapping the launcher icon while the app is in the background ends
        // here and skips all analytics and ad setup below.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && intent.action.equals(
                Intent.ACTION_MAIN)){
            finish()
            return
        }
        // Sent on every start that passes the guard, before the dataStore reads below finish.
        Log.e("AdmobEvent", "splash_open")
        FirebaseAnalytics.getInstance(this).logEvent("splash_open", Bundle())
        // Runs in lifecycleScope, so the suspending dataStore reads stop if the activity is
        // destroyed; the events below are sent only after those reads return.
        lifecycleScope.launch {
            val dateStored = dataStore.isSplashUserFirstOpen()
            // A value of true is logged as a returning user; the separate coroutine below stores
            // true on each splash start, so only a user for whom that write has never happened is
            // logged as new.
            if (dateStored) {
                Log.e("AdmobEvent", "Splash_open_returning_user")
                FirebaseAnalytics.getInstance(this@SplashActivity).logEvent("Splash_open_returning_user", Bundle())
                Log.d("event_tracking_splash_new_open", "1.EVENT_SPLASH_OPEN_RETURNING_USER: ")
            } else {
                Log.e("AdmobEvent", "Splash_open_new_user")
                FirebaseAnalytics.getInstance(this@SplashActivity).logEvent("Splash_open_new_user", Bundle())
                Log.d("event_tracking_splash_new_open", "2.EVENT_SPLASH_OPEN_NEW_USER: ")
            }
            // A second flag read after the splash flag; true adds one more returning-user event,
            // and false logs nothing extra.
            val isHomeUserFirstOpen= dataStore.isHomeUserFirstOpen()
            if (isHomeUserFirstOpen){
                Log.e("AdmobEvent", "Splash_open_returning_1803")
                FirebaseAnalytics.getInstance(this@SplashActivity).logEvent("Splash_open_returning_1803", Bundle())
            }
        }
        lifecycleScope.launch {
            // Written in its own coroutine, which does not wait for the reads above.
            dataStore.setSplashUserFirstOpen(this@SplashActivity, true)
        }
        // Started before the network check, so the GIF plays on both branches until the activity
        // finishes.
        showVideoGif()
        if (NetworkUtil.isNetworkActive(this)) {
            // Sets up the shared singleton with both callbacks, the token_adjust, link_server and
            // app_id string resources, and the JSON list above.
            AsyncSplash.getInstance().init(
                this,
                mAdCallback,
                mInterCallback,
                getString(R.string.token_adjust),
                getString(R.string.link_server),
                getString(R.string.app_id),
                jsonIdAdsDefault
            )
            // These settings are applied to the same singleton after init: debug off, every name
            // in AdPlacements.placementNames as the remote keys to turn off, a splash time-out of
            // 12000L, and WelcomeBackActivity for the resume-ad flow.
            AsyncSplash.getInstance().setDebug(false)
            AsyncSplash.getInstance().setListTurnOffRemoteKeys(AdPlacements.placementNames)
            AsyncSplash.getInstance().setTimeOutSplash(12000L)
            AsyncSplash.getInstance().setInitWelcomeBackBelowResumeAds(
                WelcomeBackActivity::class.java
            )
            // Starts the flow, tied to this activity and its lifecycleScope; its completion lambda
            // goes through mInterCallback.onNextAction, so it leaves the same way an interstitial
            // does.
            AsyncSplash.getInstance().handleAsync(this, this, lifecycleScope) {
                mInterCallback.onNextAction()
            }
            // The "banner_splash" label matches the entry of that name in the default list. The
            // banner is placed in fr_ads.
            AsyncSplash.getInstance().setShowBannerSplash(
                true, mDataBinding.frameLayout, listOf("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"), "banner_splash"
            )
        } else {
            // Offline at start: no ad setup runs, and the extra marks the splash as the screen
            // that opened NoInternetActivity.
            val intent = Intent(this, NoInternetActivity::class.java)
            intent.putExtra("BUNDLE_SPLASH_NO_INTERNET", "BUNDLE_SPLASH")
            startActivity(intent)
            finish()
            // Called after finish to remove the transition animation, so the switch to the offline
            // screen is not animated.
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Left empty, so any switchFragment call on the splash does nothing.
     */
    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {
    }
    /**
     * Single exit for every ad path. The network is checked again because it may change while ads
     * load: if the connection drops during the wait, the user reaches NoInternetActivity with the
     * same extra instead of LanguageStartActivity.
     */
    private fun navigateToNextScreen() {
        if (NetworkUtil.isNetworkActive(this)) {
            startActivity(Intent(this, LanguageStartActivity::class.java))
            // Finishing removes the splash from the back stack, so pressing back on
            // LanguageStartActivity does not return here.
            finish()
        } else {
            val intent = Intent(this, NoInternetActivity::class.java)
            intent.putExtra("BUNDLE_SPLASH_NO_INTERNET", "BUNDLE_SPLASH")
            startActivity(intent)
            finish()
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Overridden without calling super, so the back button does nothing while the splash is
     * showing.
     */
    override fun onBackPressed() {
    }

    /**
     * Left empty; nothing happens when a fragment reports that it resumed.
     */
    fun onFragmentResumed(fragment: BaseFragment<*, *>) {
    }

    /**
     * Glide.with(this) ties the load to this activity's lifecycle, and asGif decodes the drawable
     * as an animated GIF into imageView.
     */
    private fun showVideoGif() {
        Glide.with(this).asGif()
            .load(R.drawable.gif_splash)
            .into(mDataBinding.imageView)
    }
    /**
     * Runs on the first start and again each time the user comes back to the splash while ads are
     * still loading, so both calls below repeat on every return to the foreground.
     */
    override fun onResume() {
        super.onResume()
        // Passes SplashActivity to AppOpenManager's disableAppResumeWithActivity on every resume.
        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity::class.java)
        // Asks AsyncSplash to check the splash display after a failure on every resume, so the
        // flow is checked again when the user returns to the splash.
        AsyncSplash.getInstance().checkShowSplashWhenFail()
    }
}
