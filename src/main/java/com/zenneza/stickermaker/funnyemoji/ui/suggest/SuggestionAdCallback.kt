/*
 * Once the interstitial ad callback's next action fires, opens StickerPackDetailActivity with a
 * bundle carrying the pack title, the SUGGEST source and the pack itself, then logs a click
 * analytics event carrying the title.
 */
package com.zenneza.stickermaker.funnyemoji.ui.suggest

import android.os.Bundle
import android.util.Log
import app.sticker.model.OpenSource
import app.sticker.model.StickerPackInfo
import com.welvora.library.ads.callback.InterCallback
import com.zenneza.stickermaker.funnyemoji.ui.sticker_pack_detail.StickerPackDetailActivity
import com.google.firebase.analytics.FirebaseAnalytics

class SuggestionAdCallback(
    private val stickerPackage: StickerPackInfo,
    private val activity: SuggestActivity
) : InterCallback() {
    override fun onNextAction() {
        super.onNextAction()
        val bundle = Bundle().apply {
            putString("BUNDLE_SUGGESTION_STICKER_TITLE", stickerPackage.title)
            putSerializable(
                "BUNDLE_FROM_ACTIVITY", OpenSource.SUGGEST
            )
            // putSerializable needs StickerPackInfo to implement Serializable, and the whole
            // object travels in the bundle.
            putSerializable("BUNDLE_STICKER_PACKAGE", stickerPackage)
        }
        activity.showActivity(
            StickerPackDetailActivity::class.java,
            bundle
        )
        // A separate bundle limits the analytics event to the package_name parameter.
        val bundleFB = Bundle()
        bundleFB.putString("package_name", stickerPackage.title)
        Log.e("AdmobEvent", "home_suggested_package_click")
        FirebaseAnalytics.getInstance(activity).logEvent("home_suggested_package_click", bundleFB)
    }
}
