/*
 * Routes a paid event to one of three per-ad handlers by kind: 0 for an InterstitialAd, 1 for a
 * RewardedInterstitialAd, and any other value for an AdView. The ad is held untyped and cast only
 * when the event fires, so the kind given at construction must match the ad's real type.
 */
package com.welvora.library.ads.admob;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

public final class InterstitialPaidEventListener implements OnPaidEventListener {
    public final int kind;
    public final Object ad;

    public InterstitialPaidEventListener(Object ad, int kind) {
        this.kind = kind;
        this.ad = ad;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        switch (kind) {
            case 0 -> Admob$1.handlePaidEvent((InterstitialAd) ad, adValue);
            case 1 -> Admob$17.handlePaidEvent((RewardedInterstitialAd) ad, adValue);
            default -> Admob$7.handlePaidEvent((AdView) ad, adValue);
        }
    }
}
