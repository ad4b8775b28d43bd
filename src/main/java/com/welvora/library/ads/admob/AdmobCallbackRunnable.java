/*
 * Wraps one step of an interstitial callback as a Runnable so it can be posted and run later. Kind
 * 0 runs Admob.handleInterCallback and any other kind runs Admob.completeInterCallback, each
 * getting the owner, callback and loader captured at construction.
 */
package com.welvora.library.ads.admob;

import com.welvora.library.ads.callback.InterCallback;

public final class AdmobCallbackRunnable implements Runnable {
    public final int kind;
    public final Admob owner;
    public final InterCallback callback;
    public final g.b_2 loader;

    public AdmobCallbackRunnable(Admob owner, g.b_2 loader, InterCallback callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> Admob.handleInterCallback(owner, callback, loader);
            default -> Admob.completeInterCallback(owner, callback, loader);
        }
    }
}
