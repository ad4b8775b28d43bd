/*
 * Runs as the delayed task that IntroAdapter posts for an ad slot. When an ad exists and the
 * "native_intro_full" condition passes, it replaces the holder's shimmer with a freshly inflated
 * native ad view and has Admob fill that view. In any other case the shimmer stays in place.
 */
package app.intro

import android.content.Context
import android.view.LayoutInflater
import com.welvora.library.ads.admob.Admob
import com.zenneza.stickermaker.funnyemoji.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdPoster(
    private val nativeAd: NativeAd?,
    private val context: Context,
    private val holder: IntroAdapter.NativeAdViewHolder
) : Runnable {

    private val layoutRes: Int = R.layout.layout_ads_native_full_screen_intro

    override fun run() {
        nativeAd?.let { ad ->
            if (Admob.getInstance().checkCondition(context, "native_intro_full")) {
                val inflatedView = LayoutInflater.from(context)
                    .inflate(layoutRes, null)
                // The layout root must be a NativeAdView, or this cast throws.
                val adView = inflatedView as NativeAdView

                val binding = holder.binding
                // The shimmer is cleared first, so the frame only ever holds one child.
                binding.frAds.removeAllViews()
                binding.frAds.addView(adView)

                Admob.getInstance().populateNativeAdView(
                    context,
                    "native_intro_full",
                    ad,
                    adView
                )
            }
        }
    }
}
