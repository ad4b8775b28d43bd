package com.welvora.library.iap

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.no_internet.NoInternetActivity
import com.zenneza.stickermaker.funnyemoji.ui.sticker_pack_detail.StickerPackDetailActivity
import com.zenneza.stickermaker.funnyemoji.ui.suggest.SuggestActivity
import com.zenneza.stickermaker.funnyemoji.ui.welcome_back.WelcomeBackActivity
import com.google.android.material.search.SearchView
import com.vungle.ads.l0_2
import app.dialog.InfoDialog
import app.ixrarex.TutorialBottomSheet
import utils.LifecycleScopeUtils

/**
 * One listener type serves many click targets. `kind` picks the branch, and `target` must be the
 * type that branch casts to, or the click throws ClassCastException.
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> PurchaseTestBottomSheet.onViewClick(target as PurchaseTestBottomSheet, view)

            1 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.c(target as com.applovin.impl.mediation.debugger.ui.testmode.a_2, view)

            2 -> MaxNativeAdView.b(target as MaxNativeAd, view)

            3 -> {
                val sheet = target as TutorialBottomSheet
                // Each click moves one page forward until the last step. With 3 steps, pages 0 and
                // 1 advance and page 2 finishes.
                if (sheet.binding.pager.currentItem < sheet.steps.size - 1) {
                    sheet.binding.pager.currentItem++
                } else {
                    // Dismiss comes before onFinish, so the callback runs after the sheet has been
                    // asked to close.
                    sheet.dismiss()
                    sheet.onFinish()
                }
            }

            4 -> {
                val activity = target as NoInternetActivity
                if (LifecycleScopeUtils.isNetworkAvailable(activity)) {
                    activity.finish()
                    // Zero animation ids remove the exit transition of the finished activity.
                    activity.overridePendingTransition(0, 0)
                } else {
                    // App resume is switched off for this activity before the Wi-Fi settings
                    // screen is opened.
                    AppOpenManager.getInstance()
                        .disableAppResumeWithActivity(NoInternetActivity::class.java)
                    activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }
            }

            5 -> {
                val activity = target as StickerPackDetailActivity
                InfoDialog(activity, activity, activity.getString(R.string.collected_from) + " " + activity.author, StickerPackDetailActivity.InfoDialogCallback.INSTANCE).show()
            }

            6 -> (target as SuggestActivity).finish()

            7 -> (target as WelcomeBackActivity).finish()

            8 -> {
                val searchView = target as SearchView
                // Nothing happens while the view is hidden or already hiding.
                if (searchView.D != SearchView.c_2.HIDDEN && searchView.D != SearchView.c_2.HIDING) {
                    searchView.q.j()
                }
            }

            else -> l0_2.d(target as l0_2, view)
        }
    }
}
