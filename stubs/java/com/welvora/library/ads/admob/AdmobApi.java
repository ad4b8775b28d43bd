// Stand-in for the ads wrapper library com.welvora.library (not served here): no ad is ever shown.
package com.welvora.library.ads.admob;

import java.util.ArrayList;
import java.util.List;

public class AdmobApi {
    private static final AdmobApi INSTANCE = new AdmobApi();

    public static AdmobApi getInstance() {
        return INSTANCE;
    }

    /** The ad unit ids of a placement: none here. */
    public List<String> getListIDByName(String name) {
        return new ArrayList<>();
    }
}
