/*
 * Shows the privacy policy in a WebView, loading a fixed remote page once in initView.
 */
package com.zenneza.stickermaker.funnyemoji.ui.policy

import android.os.Bundle
import android.webkit.WebSettings
import app.base.BaseActivity
import app.binding.WebPolicyBaseBinding
import policy.PolicyModel
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.zenneza.stickermaker.funnyemoji.R
import kotlin.reflect.KClass

class PolicyActivity : BaseActivity<PolicyModel, WebPolicyBaseBinding>() {
    override fun createViewModel() = PolicyModel::class.java

    override fun bindViewModel() {
    }

    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {
    }

    override fun getContentView() = R.layout.activity_policy

    override fun initView() {
        // Repeated in onResume, so AppOpenManager is given this activity class each time the
        // screen returns to the foreground, not only when it is first set up.
        AppOpenManager.getInstance().disableAppResumeWithActivity(PolicyActivity::class.java)

        val webSettings:WebSettings = mDataBinding.webView.settings
        // JavaScript is switched on before loadUrl, so the page's scripts run from the first load.
        webSettings.javaScriptEnabled = true
        mDataBinding.webView.loadUrl("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Privacy-Policy.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")

    }

    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().disableAppResumeWithActivity(PolicyActivity::class.java)
    }
}
