// Stand-in for the ads wrapper library com.welvora.library (not served here): no ad is ever shown.
// The banner never loads, so its frame stays empty.
package com.welvora.library.ads.banner_ads;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

public class BannerManager {
    public BannerManager(Activity activity, FrameLayout container, LifecycleOwner owner, BannerBuilder builder, String key) {
    }

    public void setAlwaysReloadOnResume(boolean reload) {
    }
}
