// Stand-in for the ads wrapper library com.welvora.library (not served here): no ad is ever shown.
// Showing an interstitial completes at once.
package com.welvora.library.ads.inter_ads;

import android.app.Activity;
import android.content.Context;

import com.welvora.library.ads.callback.InterCallback;

public class InterManager {
    public static void loadInterAds(Context context, String key) {
    }

    public static void showInterAds(Activity activity, String key, InterCallback callback, boolean reload) {
        callback.onNextAction();
    }
}
