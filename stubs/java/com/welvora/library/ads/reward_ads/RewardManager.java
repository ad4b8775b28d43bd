// Stand-in for the ads wrapper library com.welvora.library (not served here): no ad is ever shown.
// Showing a rewarded ad completes at once.
package com.welvora.library.ads.reward_ads;

import android.app.Activity;

import com.welvora.library.ads.callback.RewardedCallback;

public class RewardManager {
    public static void loadRewardAds(Activity activity, String key) {
    }

    public static void showRewardAds(Activity activity, String key, RewardedCallback callback, boolean reload) {
        callback.onNextAction();
    }
}
