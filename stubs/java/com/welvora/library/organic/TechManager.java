// Stand-in for the ads wrapper library com.welvora.library (not served here): no ad is ever shown.
// No user is a "tech" user here.
package com.welvora.library.organic;

import android.content.Context;

public class TechManager {
    private static final TechManager INSTANCE = new TechManager();

    public static TechManager getInstance() {
        return INSTANCE;
    }

    public boolean isTech(Context context) {
        return false;
    }
}
