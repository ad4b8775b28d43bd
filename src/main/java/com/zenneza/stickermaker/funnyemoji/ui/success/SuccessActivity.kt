/*
 * Shows the screen after a save. On start it requests the "inter_success" interstitial and a
 * native ad, logs success_view, and keeps the intent's SaveAction in pendingAction. Each
 * explore-more tap raises a shared counter and either opens the rating dialog or runs
 * showInterAndRun, which shows the interstitial with a callback that receives that action.
 */
package com.zenneza.stickermaker.funnyemoji.ui.success

import android.os.Bundle
import android.util.Log
import app.base.BaseActivity
import app.binding.SaveResultBindingBase
import com.welvora.library.Utils.RemoteConfigHelper
import com.zenneza.stickermaker.funnyemoji.R
import com.google.firebase.analytics.FirebaseAnalytics
import app.rating2.RatingDialog
import app.braterel.setClickAction
import kotlin.reflect.KClass
import app.sticker.model.SaveAction
import app.rating.BaseRatingCallback
import app.rating.RatingRequestHandler
import app.rating.ShowMainCallback

class SuccessActivity : BaseActivity<BaseRatingCallback, SaveResultBindingBase>() {

    private var pendingAction: SaveAction? = null

    override fun bindViewModel() {}

    override fun createViewModel(): Class<BaseRatingCallback> {
        return BaseRatingCallback::class.java
    }
    override fun getContentView(): Int {
        return R.layout.activity_successfully_save
    }

    override fun initView() {
        loadInter("inter_success")

        Log.d(
            "aaaaaaaaa",
            "inter successs1:" + RemoteConfigHelper.getInstance().get_config(this, "inter_success")
        )

        val bundle = Bundle()
        Log.e("AdmobEvent", "success_view")
        FirebaseAnalytics.getInstance(this).logEvent("success_view", bundle)

        // The launching intent must carry a SaveAction under this key; a missing extra makes the
        // non-null cast throw here, before the button is wired.
        pendingAction = intent.getSerializableExtra("BUNDLE_SAVE_ACTION") as SaveAction
        mDataBinding.tvExploreMore.text =
            intent.getStringExtra("BUNDLE_BUTTON_TEXT_CONTENT_SUCCESS_ACTIVITY")
        mDataBinding.rlExploreMore.setClickAction {
            // clickCount lives in the companion object, so the count carries over between
            // instances of this screen for the life of the process.
            clickCount++

            if (!getSharedPreferences("data", MODE_PRIVATE)
                    .getBoolean("rated", false)
                && clickCount % 4 == 0
            ) {
                val dialog = RatingDialog(this@SuccessActivity)
                dialog.listener = RatingRequestHandler(this@SuccessActivity, dialog)
                dialog.show()

                // mark rate_show
                val bundle = Bundle()
                bundle.putString("position", "Success Screen")
                Log.e("AdmobEvent", "rate_show")
                FirebaseAnalytics.getInstance(this@SuccessActivity).logEvent("rate_show", bundle)

            } else {
                showInterAndRun(this@SuccessActivity)
            }

            // Logged on every tap, whichever branch ran.
            val bundle = Bundle()
            Log.e("AdmobEvent", "success_more_click")
            FirebaseAnalytics.getInstance(this@SuccessActivity).logEvent("success_more_click", bundle)
        }

        loadNativeAds("native_success", R.layout.shimmer_native_large_with_button_bellow, R.layout.native_large_ads_with_button_bellow)
    }

    /**
     * Not calling super means the back key does not close this screen.
     */
    override fun onBackPressed() {}

    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {}

    companion object {
        private var clickCount = 0
        fun showInterAndRun(activity: SuccessActivity) {
            val bundle = Bundle()
            // The action moves on under BUNDLE_SUCCESS_ACTION, not the BUNDLE_SAVE_ACTION key it
            // arrived with.
            bundle.putSerializable("BUNDLE_SUCCESS_ACTION", activity.pendingAction)
            activity.showInter(
                "inter_success",
                false,
                ShowMainCallback(activity, bundle)
            )
        }
    }
}
