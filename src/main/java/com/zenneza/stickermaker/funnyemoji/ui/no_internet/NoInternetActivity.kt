/*
 * Shows a blocking screen while the device is offline. On creation it records an optional splash
 * extra and logs a view event. The try-again button logs a click and hands the view to
 * ClickDispatcher. Each onResume checks NetworkUtil.isNetworkActive and leaves the screen once a
 * connection is back. Whether it relaunches SplashActivity or just closes depends on
 * splashExtraMessage, which initView sets.
 */
package com.zenneza.stickermaker.funnyemoji.ui.no_internet

import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.base.BaseActivity
import app.binding.TryAgainBindingBase
import nointernet.NoInternetViewModel
import com.welvora.library.Utils.NetworkUtil
import com.welvora.library.iap.ClickDispatcher
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.splash.SplashActivity
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.reflect.KClass

class NoInternetActivity : BaseActivity<NoInternetViewModel, TryAgainBindingBase>() {

    /**
     * Stays empty unless the launching intent carries BUNDLE_SPLASH_NO_INTERNET. onResume treats a
     * non-empty value as the sign to relaunch the splash screen.
     */
    var splashExtraMessage : String = ""
    override fun getContentView() = R.layout.activity_no_internet

    override fun createViewModel() = NoInternetViewModel::class.java

    override fun bindViewModel() {

    }

    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {

    }

    override fun initView() {
        intent.getStringExtra("BUNDLE_SPLASH_NO_INTERNET")?.let {
            splashExtraMessage = it
        }

        Log.e("AdmobEvent", "no_internet_view")
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val params = Bundle()
        mFirebaseAnalytics.logEvent("no_internet_view", params)

        mDataBinding.rlTryAgain.setOnClickListener {
            Log.e("AdmobEvent", "no_internet_tryagain_click")

            val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val params = Bundle()
            mFirebaseAnalytics.logEvent("no_internet_tryagain_click", params)
            ClickDispatcher(this, 4).onClick(it)

        }

    }

    override fun onResume() {
        super.onResume()

        if (NetworkUtil.isNetworkActive(this)) {
                // Opened from the splash screen: restart it, otherwise just close
                if (splashExtraMessage != "") {
                    startActivity(Intent(this, SplashActivity::class.java))
                    finish()
                    // Zero resource ids turn off the exit animation, so the hand-off looks
                    // instant.
                    overridePendingTransition(0,0)


                } else {
                    finish()
                    overridePendingTransition(0,0)
                }

            }
        }

    /**
     * Left empty without calling super, so the back button cannot dismiss this screen. Only a
     * restored connection closes it.
     */
    override fun onBackPressed() {
    }
}
