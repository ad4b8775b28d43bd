// Stand-in for the ads wrapper library com.welvora.library (not served here): no ad is ever shown.
// The splash flow shows no ad: handleAsync hands on to the app's next step at once.
package com.welvora.library.ads.splash_ads

import android.app.Activity
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.welvora.library.ads.callback.AppOpenCallback
import com.welvora.library.ads.callback.InterCallback
import kotlinx.coroutines.launch

class AsyncSplash private constructor() {
    fun init(activity: Activity, appOpenCallback: AppOpenCallback, interCallback: InterCallback, adjustToken: String,
             linkServer: String, appId: String, jsonIdAdsDefault: String) {
    }

    fun setDebug(debug: Boolean) {
    }

    fun setListTurnOffRemoteKeys(keys: ArrayList<String>) {
    }

    fun setTimeOutSplash(millis: Long) {
    }

    fun setInitWelcomeBackBelowResumeAds(activityClass: Class<*>) {
        AppOpenManager.getInstance().setWelcomeBackActivity(activityClass)
    }

    fun handleAsync(activity: AppCompatActivity, owner: LifecycleOwner, scope: LifecycleCoroutineScope, onNext: () -> Unit) {
        scope.launch { onNext() }
    }

    fun setShowBannerSplash(show: Boolean, container: FrameLayout, ids: List<String>, key: String) {
    }

    fun checkShowSplashWhenFail() {
    }

    companion object {
        private val instance = AsyncSplash()

        @JvmStatic
        fun getInstance(): AsyncSplash = instance
    }
}
