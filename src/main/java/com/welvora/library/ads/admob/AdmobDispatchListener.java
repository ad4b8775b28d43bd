/*
 * Bridges many single-method callback interfaces to static handlers by carrying two untyped
 * captured values whose real types depend on which interface method fires. Each method casts those
 * values to what its handler takes, so a wrong pairing at construction surfaces only as a
 * ClassCastException when the callback runs. Only execute and a(Object) branch on kind, and the
 * rest ignore it. The apply method has its own logic: it reads a batch of events from a SQLite
 * database, attaches their stored metadata, and returns the updated list.
 */
package com.welvora.library.ads.admob;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import com.welvora.library.ads.callback.NativeCallback;
import com.welvora.library.ads.callback.RewardedCallback;
import com.welvora.library.ump.AdsConsentManager;
import com.applovin.impl.a9_2;
import com.applovin.impl.af_2;
import com.applovin.impl.c0_2;
import com.applovin.impl.cc_2;
import com.applovin.impl.dc_2;
import com.applovin.impl.gc_2;
import com.applovin.impl.kb_2;
import com.applovin.impl.nh_2;
import com.applovin.impl.qh_2;
import com.applovin.impl.r0_2;
import com.applovin.impl.r_2;
import com.applovin.impl.s0_2;
import com.applovin.impl.td_2;
import com.applovin.impl.ud_2;
import com.applovin.impl.un;
import com.applovin.impl.xq;
import com.applovin.impl.z_2;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.remoteconfig.internal.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import l9.t_2;

import p0.l0_2;

import s9.m_2;

/**
 * Shared listener that forwards each callback to the matching handler; {@code kind} selects
 * the handler where one interface serves several call sites.
 */
public final class AdmobDispatchListener implements OnUserEarnedRewardListener, NativeAd.OnNativeAdLoadedListener, ConsentInformation.OnConsentInfoUpdateSuccessListener, t9.b_2.a_2, m_2.a_2, Continuation, r_2.b_2, gc_2.a_2, gc_2.b_2, dc_2.a_2 {

    public final int kind;
    /**
     * Despite the names, these two are plain captured values: each callback casts them to its own
     * types, for example a String and a NativeCallback for native loads, or an m_2 store and t_2
     * context for apply.
     */
    public final Object frameRateEnabled;
    public final Object gmt;

    public AdmobDispatchListener(int kind, Object frameRateEnabled, Object gmt) {
        super();
        this.kind = kind;
        this.frameRateEnabled = frameRateEnabled;
        this.gmt = gmt;
    }

    @Override
    public final void a(Activity activity) {
        c0_2.c((z_2) this.frameRateEnabled, (com.applovin.impl.sdk.j_2) this.gmt, (MaxDebuggerAdUnitWaterfallsListActivity) activity);
    }

    /**
     * Called with the SQLiteDatabase as argument. It first fetches events for the given context
     * with config.c() as the limit, then tops up from the other priorities in enum order.
     */
    @Override
    public final Object apply(Object argument) {
        m_2 store = (m_2)this.frameRateEnabled;
        t_2 context = (t_2)this.gmt;
        SQLiteDatabase database = (SQLiteDatabase)argument;
        s9.e_2 config = store.f;
        ArrayList events = store.j(database, context, config.c());
        i9.e_2[] priorities = i9.e_2.values();

        for (i9.e_2 priority : priorities) {
            // Skips the priority equal to context.d(), which the first call already used.
            if (priority != context.d()) {
                // The room left is recomputed for each priority. With a limit of 10 and 7 events
                // so far, the next call is passed 3. Once the list holds 10 or more, the loop
                // stops.
                int remaining = config.c();
                remaining -= events.size();
                if (remaining <= 0) {
                    break;
                }

                events.addAll(store.j(database, context.e(priority), remaining));
            }
        }

        HashMap metadata = new HashMap();
        // Builds a comma-separated id list, so events with ids 4, 9 and 12 give event_id IN
        // (4,9,12).
        StringBuilder selection = new StringBuilder("event_id IN (");

        for (int index = 0; index < events.size(); ++index) {
            selection.append(((s9.i_2)events.get(index)).b());
            if (index < events.size() - 1) {
                selection.append(',');
            }
        }

        selection.append(')');
        // l0_2 fills metadata from the event_metadata rows. The loop below reads it as a map from
        // event id to a set of name/value entries.
        m_2.l(database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null), new l0_2(metadata, 9));

        // A ListIterator lets each updated event replace the original in place, keeping the list
        // order.
        ListIterator iterator = events.listIterator();

        while (iterator.hasNext()) {
            s9.i_2 event = (s9.i_2)iterator.next();
            if (metadata.containsKey(event.b())) {
                // Events with metadata are rebuilt as s9.b_2 with the same b() and c(), and a() is
                // extended with each name/value pair. Events without metadata stay as fetched.
                l9.h_2.a_2 builder = event.a().m();

                for (m_2.b_2 entry : (Set<m_2.b_2>)metadata.get(event.b())) {
                    builder.a(entry.a, entry.b);
                }

                iterator.set(new s9.b_2(event.b(), event.c(), builder.b()));
            }
        }

        return events;
    }

    @Override
    public final Object execute() {
        // Kind 3 returns target.c.N for a t_2 context. Every other kind treats gmt as an Iterable,
        // passes it to target.c.C and returns null.
        int selector = this.kind;
        Object argument = this.gmt;
        r9.g_2 target = (r9.g_2)this.frameRateEnabled;

        switch (selector) {
            default -> {
                Iterable items = (Iterable)argument;
                target.c.C(items);
                return null;
            }
            case 3 -> {
                t_2 context = (t_2)argument;
                return target.c.N(context);
            }
        }
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // Passes the consent manager and result listener captured at construction to the static
        // update handler.
        AdsConsentManager.onConsentInfoUpdated((AdsConsentManager)this.frameRateEnabled, (AdsConsentManager.UMPResultListener)this.gmt);
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // The loaded ad is appended as the third argument after the captured String and callback.
        Admob.handleNativeAdLoaded((String)this.frameRateEnabled, (NativeCallback)this.gmt, ad);
    }

    @Override
    public final void onUserEarnedReward(RewardItem item) {
        Admob.handleUserEarnedReward((String)this.frameRateEnabled, (RewardedCallback)this.gmt, item);
    }

    @Override
    public final Object then(Task task) {
        c_2 handler = (c_2)this.frameRateEnabled;
        Map values = (Map)this.gmt;
        int[] durations = c_2.k;
        // Calls handler.b with 0L, the finished task and the captured map, and returns its result
        // as the continuation's value.
        return handler.b(0L, task, values);
    }

    @Override
    public final void a(kb_2 first, cc_2 second) {
        un.a((un)this.frameRateEnabled, (com.applovin.impl.sdk.j_2)this.gmt, first, second);
    }

    /**
     * Kind picks which r0_2 handler gets target, gmt cast to that branch's type, and the result.
     * Kinds 0, 4 and any other unlisted value go to r0_2.C, so gmt must then be a ud_2.
     */
    @Override
    public final void a(Object result) {
        int selector = this.kind;
        Object argument = this.gmt;
        s0_2.a_2 target = (s0_2.a_2)this.frameRateEnabled;
        switch (selector) {
            default -> r0_2.C(target, (ud_2)argument, (s0_2)result);
            case 1 -> r0_2.O(target, (nh_2)argument, (s0_2)result);
            case 2 -> r0_2.d0(target, (Exception)argument, (s0_2)result);
            case 3 -> r0_2.D(target, (td_2)argument, (s0_2)result);
            case 5 -> r0_2.f0(target, (xq)argument, (s0_2)result);
            case 6 -> r0_2.l(target, (af_2)argument, (s0_2)result);
        }
    }

    @Override
    public final void a(Object result, a9_2 extra) {
        // The extra a9_2 value is passed through unchanged after the captured r0_2, qh_2 and the
        // result.
        r0_2.h0((r0_2)this.frameRateEnabled, (qh_2)this.gmt, (s0_2)result, extra);
    }
}
