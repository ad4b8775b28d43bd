package com.zenneza.stickermaker.funnyemoji.ui.welcome_back

import android.os.Bundle
import app.base.BaseActivity
import app.base.DefaultViewModel
import app.binding.LinearPairBinding
import com.welvora.library.iap.ClickDispatcher
import com.zenneza.stickermaker.funnyemoji.R
import kotlin.reflect.KClass

/**
 * The screen the ads library shows when the app comes back to the front; its button returns to
 * the screen the user left.
 */
class WelcomeBackActivity : BaseActivity<DefaultViewModel, LinearPairBinding>() {
    override fun createViewModel() = DefaultViewModel::class.java

    override fun getContentView() = R.layout.activity_welcome_back

    override fun initView() {
        loadNativeAds("native_wb", R.layout.shimmer_native_large_with_button_above, R.layout.native_large_ads_with_button_above)
        mDataBinding.topPanel.setOnClickListener(ClickDispatcher(this, 7))
    }

    override fun bindViewModel() {
    }

    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {
    }
}
