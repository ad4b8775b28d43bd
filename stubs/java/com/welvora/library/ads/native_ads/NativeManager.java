// Stand-in for the ads wrapper library com.welvora.library (not served here): no ad is ever shown.
// The native ad never loads, so its frame stays empty.
package com.welvora.library.ads.native_ads;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

public class NativeManager {
    private long intervalReloadNative;

    public NativeManager(Activity activity, LifecycleOwner owner, NativeBuilder builder, String key) {
    }

    public long getIntervalReloadNative() {
        return intervalReloadNative;
    }

    public void setIntervalReloadNative(long millis) {
        intervalReloadNative = millis;
    }
}
