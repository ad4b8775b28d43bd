/*
 * Lets the user pick interests from seven clickable items, each wired to an InterestToggleListener
 * that gets this activity and an index from 0 to 6. The done button starts dimmed and disabled,
 * and updateDoneButton re-reads selectedInterests to enable it once two distinct entries exist.
 * Pressing done shows the "inter_permission" interstitial, loaded earlier in initView, and
 * InterestInterCallback moves on to MainActivity.
 */
package com.zenneza.stickermaker.funnyemoji.ui.interest

import android.os.Bundle
import app.base.BaseActivity
import app.binding.LayoutBinding
import com.zenneza.stickermaker.funnyemoji.R
import app.braterel.setClickAction
import interests.CategoryLoader
import interests.InterestToggleListener
import kotlin.reflect.KClass

class InterestActivity : BaseActivity<CategoryLoader, LayoutBinding>() {

    override fun createViewModel() = CategoryLoader::class.java

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getContentView() = R.layout.activity_interest

    val selectedInterests = ArrayList<Int?>()

    override fun bindViewModel() {
        mDataBinding.itemInterest1.setOnClickListener(InterestToggleListener(this, 0))
        mDataBinding.itemInterest2.setOnClickListener(InterestToggleListener(this, 1))
        mDataBinding.itemInterest3.setOnClickListener(InterestToggleListener(this, 2))

        mDataBinding.itemInterest4.setOnClickListener(InterestToggleListener(this, 3))
        mDataBinding.itemInterest5.setOnClickListener(InterestToggleListener(this, 4))
        mDataBinding.itemInterest6.setOnClickListener(InterestToggleListener(this, 5))

        mDataBinding.itemInterest7.setOnClickListener(InterestToggleListener(this, 6))

        // Done button click
        mDataBinding.imgDone.alpha = 0.3f
        // This starting state matches the else branch of updateDoneButton, so done stays unusable
        // until enough interests are picked.
        mDataBinding.imgDone.isEnabled = false
        mDataBinding.imgDone.setClickAction {
            showInter("inter_permission", false, InterestInterCallback(this))
        }
    }

    override fun initView() {
        loadInter("inter_permission")
        loadNativeAds("native_interest",  R.layout.shimmer_native_large_with_button_above, R.layout.native_large_ads_with_button_above)
    }

    // Enables the done button once at least two distinct interests are selected
    fun updateDoneButton() {
        // Duplicate entries count once, so [2, 2] gives a count of 1 and keeps done disabled,
        // while [0, 0, 3] gives 2 and enables it.
        val count = selectedInterests.distinct().size
        if (count >= 2) {
            mDataBinding.imgDone.alpha = 1.0f
            mDataBinding.imgDone.isEnabled = true
        } else {
            mDataBinding.imgDone.alpha = 0.3f
            mDataBinding.imgDone.isEnabled = false
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finishAffinity also closes the activities below this one in the task, so going back
        // leaves the app.
        finishAffinity()
    }

    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {
    }
}
