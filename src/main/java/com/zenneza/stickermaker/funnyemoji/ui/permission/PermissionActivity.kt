/*
 * Lets the user grant app permissions through a switch and then continue into the app. The switch
 * mirrors PermissionUtils.hasAllPermissions. It is refreshed in onResume and onActivityResult, so
 * it reflects whatever the user decided outside this screen. Its click and checked-change handlers
 * pass control to listeners built with this activity. The continue text picks the next screen from
 * two shared preference stores and logs an analytics event on each tap.
 */
package com.zenneza.stickermaker.funnyemoji.ui.permission

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.base.BaseActivity
import app.base.DefaultViewModel
import app.binding.PermissionBaseBinding
import app.braterel.setClickAction
import app.datastore.PermissionUtils
import app.datastore.putPreference
import app.ixrarex.DispatchClickListener
import app.ui.listener.ToolbarToggleListener
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.interest.InterestActivity
import com.zenneza.stickermaker.funnyemoji.ui.main.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.reflect.KClass

class PermissionActivity : BaseActivity<DefaultViewModel, PermissionBaseBinding>(){

    /**
     * Passed to ToolbarToggleListener. onActivityResult does not compare against it, so any
     * returned result refreshes the switch.
     */
    val requestCode = 1001

    override fun getContentView() = R.layout.activity_permission

    override fun createViewModel() = DefaultViewModel::class.java

    override fun bindViewModel() {
    }

    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {
    }

    override fun initView() {
        Log.e("AdmobEvent", "permission_view")
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val params = Bundle()
        mFirebaseAnalytics.logEvent("permission_view", params)
        mDataBinding.switchMaterial.setOnCheckedChangeListener(
            ToolbarToggleListener(
                this,
                requestCode
            )
        )

        // Logs the tap, then asks for the permissions that are missing.
        mDataBinding.switchMaterial.setOnClickListener {
            Log.e("AdmobEvent", "permission_btn_click")
            val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val params = Bundle()
            mFirebaseAnalytics.logEvent("permission_btn_click", params)
            DispatchClickListener(this, 2).onClick(it)
        }

        mDataBinding.textView.setClickAction{

            // On the first tap there is no KEY_PERMISSION_SCREEN_SHOWED entry, and null is not
            // true, so the else branch runs. It stores true, so later taps go straight to
            // MainActivity.
            if (getSharedPreferences("APP_BUNDLE_NAME", 0).all["KEY_PERMISSION_SCREEN_SHOWED"] as Boolean? == true) {
                showActivity(MainActivity::class.java, null)
            } else {
                putPreference(this, "KEY_PERMISSION_SCREEN_SHOWED", true)
                // A remote_fill value of 3 or 2 for test_interest_HDSD sends the user to
                // InterestActivity. Any other value, including the default 0 when the key is
                // missing, opens MainActivity.
                if (this.getSharedPreferences("remote_fill", Context.MODE_PRIVATE).getLong("test_interest_HDSD", 0) == 3L) {
                    showActivity(InterestActivity::class.java, null)
                }
                else if (this.getSharedPreferences("remote_fill", Context.MODE_PRIVATE).getLong("test_interest_HDSD", 0) == 2L) {
                    showActivity(InterestActivity::class.java, null)
                } else {
                    showActivity(MainActivity::class.java, null)
                }

                finish()
            }

            // Runs after the navigation and finish calls, so the event is logged on every tap,
            // whichever branch was taken.
            Log.e("AdmobEvent", "permission_continue_click")
            val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val params = Bundle()
            mFirebaseAnalytics.logEvent("permission_continue_click", params)
        }

        loadNativeAds("native_permission",R.layout.shimmer_native_large_with_button_above,R.layout.native_large_ads_with_button_above)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mDataBinding.switchMaterial.isChecked = PermissionUtils.hasAllPermissions(this)
    }

    override fun onResume() {
        super.onResume()
        mDataBinding.switchMaterial.isChecked = PermissionUtils.hasAllPermissions(this)

    }

}
