// Stand-in for the Google Mobile Ads type of that name (not served here); no ad is ever loaded.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void destroy();
}
