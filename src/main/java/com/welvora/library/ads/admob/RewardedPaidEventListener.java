/*
 * Dispatches a paid event by kind across four ad types: 0 a RewardedAd, 1 an InterstitialAd, 2 an
 * AdView, and any other value a NativeAd reported through Admob.reportNativeAdValue.
 */
package com.welvora.library.ads.admob;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedPaidEventListener implements OnPaidEventListener {
    public final int kind;
    /**
     * Held as Object and cast per branch, so a kind that does not match the stored ad's type
     * throws ClassCastException when the event arrives.
     */
    public final Object ad;

    public RewardedPaidEventListener(Object ad, int kind) {
        this.kind = kind;
        this.ad = ad;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        switch (kind) {
            case 0 -> Admob$15.handlePaidEvent((RewardedAd) ad, adValue);
            case 1 -> Admob$6.handlePaidEvent((InterstitialAd) ad, adValue);
            case 2 -> Admob$9.handlePaidEvent((AdView) ad, adValue);
            default -> Admob.reportNativeAdValue((NativeAd) ad, adValue);
        }
    }
}
