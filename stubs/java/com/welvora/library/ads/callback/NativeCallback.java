// Stand-in for the ads wrapper library com.welvora.library (not served here): no ad is ever shown.
package com.welvora.library.ads.callback;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeCallback {
    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onAdFailedToLoad() {
    }
}
