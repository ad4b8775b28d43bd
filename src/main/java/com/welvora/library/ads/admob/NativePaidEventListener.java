/*
 * Sends a native ad's paid event to Admob.reportNativePaidEvent when kind is 0 and to
 * Admob.reportNativeRevenue for any other kind, passing the NativeAd fixed at construction.
 */
package com.welvora.library.ads.admob;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativePaidEventListener implements OnPaidEventListener {
    public final int kind;
    /**
     * Typed as NativeAd, so unlike the other paid-event listeners no cast happens at dispatch.
     */
    public final NativeAd ad;

    public NativePaidEventListener(NativeAd ad, int kind) {
        this.kind = kind;
        this.ad = ad;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        switch (kind) {
            case 0 -> Admob.reportNativePaidEvent(ad, adValue);
            default -> Admob.reportNativeRevenue(ad, adValue);
        }
    }
}
