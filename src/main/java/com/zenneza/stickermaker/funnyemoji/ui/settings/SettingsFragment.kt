/*
 * Builds the settings tab. Each row gets a click action that opens a screen or dialog and logs a
 * matching Firebase Analytics event. The language row opens LanguageActivity, and the rate row
 * shows RatingDialog with a RatingDialogCallback tied to this fragment. The share row launches the
 * system share chooser, and the privacy row opens PolicyActivity. A stored rated flag decides
 * whether the rate row is shown at all.
 */
package com.zenneza.stickermaker.funnyemoji.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import app.base.BaseFragment
import app.binding.LinearTabsBindingBase
import app.braterel.setClickAction
import app.review.RatingDialogCallback
import app.review.RatingDialogFragment
import app.rating2.RatingDialog
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.language_setting.LanguageActivity
import com.zenneza.stickermaker.funnyemoji.ui.policy.PolicyActivity
import com.google.firebase.analytics.FirebaseAnalytics

class SettingsFragment : BaseFragment<RatingDialogFragment, LinearTabsBindingBase>() {
    override fun getResourceLayout() = R.layout.fragment_settings

    override fun createViewModel() = RatingDialogFragment::class.java

    override fun bindViewModel() {
    }

    override fun initView() {
        val context = requireActivity()
        Log.e("AdmobEvent", "setting_view")
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val params = Bundle()
        mFirebaseAnalytics.logEvent("setting_view", params)
        dataBinding.tvTitle.text = "Version 1.3.7"


        dataBinding.llHome.setClickAction{
            showActivity(LanguageActivity::class.java,null)
            val context = requireActivity()
            Log.e("AdmobEvent", "setting_language_click")
            val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val params = Bundle()
            mFirebaseAnalytics.logEvent("setting_language_click", params)
        }

        dataBinding.llSetting.setClickAction{

            RatingDialog(requireActivity()).apply {
                listener = RatingDialogCallback(this, this@SettingsFragment)
                show()
            }

            // Unlike the other rows, this event carries a position parameter set to Setting, so
            // rate_show events record which screen opened the dialog.
            val bundle = Bundle().apply {
                putString("position", "Setting")
            }
            val context = requireActivity()
            Log.e("AdmobEvent", "rate_show")
            val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
            mFirebaseAnalytics.logEvent("rate_show", bundle)
        }

        dataBinding.llTabs.setClickAction{

            // Disabling the row before opening the chooser blocks a quick second tap from
            // launching another share sheet. The Handler re-enables the row after 1000 ms.
            dataBinding.llTabs.isEnabled = false
            AppOpenManager.getInstance().disableAppResumeWithActivity(requireActivity().javaClass)
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                // The shared text ends with this app's package name, read at run time rather than
                // written into the string.
                putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${requireActivity().packageName}")
            }
            startActivity(Intent.createChooser(intent, getString(R.string.share_app)))
            val context = requireActivity()
            Log.e("AdmobEvent", "setting_share_click")
            val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val params = Bundle()
            mFirebaseAnalytics.logEvent("setting_share_click", params)
            Handler().postDelayed({
                dataBinding.llTabs.isEnabled = true
            }, 1000)
        }

        dataBinding.llMyCreation.setClickAction{
            showActivity(PolicyActivity::class.java,null)
            val context = requireActivity()
            Log.e("AdmobEvent", "setting_privacy_policy_click")
            val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val params = Bundle()
            mFirebaseAnalytics.logEvent("setting_privacy_policy_click", params)
        }


        // Read only when the view is set up. If the data preferences hold rated = true, the rate
        // row is hidden; otherwise it keeps its layout visibility. The default false covers a
        // missing key.
        val isRated = requireActivity().getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("rated", false)
        if (isRated) {
            dataBinding.llSetting.visibility = View.GONE
        }

    }
}
