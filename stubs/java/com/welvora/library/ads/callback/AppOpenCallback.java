// Stand-in for the ads wrapper library com.welvora.library (not served here): no ad is ever shown.
package com.welvora.library.ads.callback;

public class AppOpenCallback {
    /** Called when the ad flow is over and the app goes on. */
    public void onNextAction() {
    }
}
