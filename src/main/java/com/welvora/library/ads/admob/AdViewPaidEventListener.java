/*
 * Forwards an ad's paid (revenue) event to one of three handlers, chosen by the kind given at
 * construction. The stored ad is cast to the type that handler takes only when the event fires, so
 * a kind paired with the wrong ad type throws ClassCastException then.
 */
package com.welvora.library.ads.admob;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdViewPaidEventListener implements OnPaidEventListener {
    public final int kind;
    public final Object ad;

    public AdViewPaidEventListener(Object ad, int kind) {
        this.kind = kind;
        this.ad = ad;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        switch (kind) {
            case 0 -> Admob$10.handlePaidEvent((AdView) ad, adValue);
            case 1 -> Admob$8.handlePaidEvent((AdView) ad, adValue);
            // Any kind other than 0 or 1 lands here, so the ad must then be an InterstitialAd.
            default -> Admob$5.handlePaidEvent((InterstitialAd) ad, adValue);
        }
    }
}
