// Stand-in for the ads wrapper library com.welvora.library (not served here): no ad is ever shown.
// checkCondition reads the flag from the SharedPreferences file "remote_fill", false when unset.
package com.welvora.library.ads.admob;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.welvora.library.Utils.RemoteConfigHelper;
import com.welvora.library.ads.callback.NativeCallback;

import java.util.List;

public class Admob {
    private static final Admob INSTANCE = new Admob();

    public static Admob getInstance() {
        return INSTANCE;
    }

    public void setTokenEventAdjust(String token) {
    }

    public boolean checkCondition(Context context, String key) {
        return RemoteConfigHelper.getInstance().get_config(context, key);
    }

    /** No ad loads: the callback hears of the failure at once. */
    public void loadNativeAds(Activity activity, List<String> ids, NativeCallback callback, String key) {
        callback.onAdFailedToLoad();
    }

    public void populateNativeAdView(Context context, String key, NativeAd nativeAd, NativeAdView adView) {
    }
}
