// Stand-in for the ads wrapper library com.welvora.library (not served here): no ad is ever shown.
// The banner never loads, so its frame stays empty.
package com.welvora.library.ads.collapse_banner_ads;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

public class CollapseBannerManager {
    public CollapseBannerManager(Activity activity, FrameLayout container, LifecycleOwner owner, CollapseBannerBuilder builder, String key) {
    }

    public void setAlwaysReloadOnResume(boolean reload) {
    }

    public void setIntervalReloadBanner(long millis) {
    }
}
