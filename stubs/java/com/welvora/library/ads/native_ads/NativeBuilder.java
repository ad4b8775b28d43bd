// Stand-in for the ads wrapper library com.welvora.library (not served here): no ad is ever shown.
package com.welvora.library.ads.native_ads;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class NativeBuilder {
    private List<String> listIdAd = new ArrayList<>();

    public NativeBuilder(Context context, FrameLayout container, int shimmerLayout, int adLayout, int adLayoutSmall) {
    }

    public List<String> getListIdAd() {
        return listIdAd;
    }

    public void setListIdAd(List<String> listIdAd) {
        this.listIdAd = listIdAd;
    }
}
