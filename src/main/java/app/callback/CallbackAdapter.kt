/*
 * Forwards calls from many unrelated callback interfaces to [target], cast to whatever type each
 * callback needs. In apply, e, execute and onAdsImpression, [kind] picks the branch, and the other
 * methods ignore it. Whoever builds an instance must pair each kind with a target of the matching
 * type, because the casts happen only when a callback fires, and a mismatch throws
 * ClassCastException then. No state is held beyond the two constructor fields.
 */
package app.callback

import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.WebView

import com.welvora.library.ads.admob.admob_interface.IOnAdsImpression
import com.welvora.library.ads.banner_ads.BannerManager
import com.welvora.library.ads.collapse_banner_ads.CollapseBannerManager
import com.applovin.impl.fi_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.tl
import com.applovin.mediation.adapter.MaxAdapter
import com.zenneza.stickermaker.funnyemoji.ui.test.DrawTestActivity
import com.zenneza.stickermaker.funnyemoji.utils.custom_view.DrawingView
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.search.SearchView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface

import fd.i0_2

import nd.x_2

import oa.y_2

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

import p0.w0_2

/**
 * Shared callback object: [kind] selects the behaviour and [target] is the object it works on.
 */
class CallbackAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : IOnAdsImpression,
    MaxAdapter.OnCompletionListener,
    com.applovin.impl.sdk.c_2.b_2,
    o.a_2<Any?, Any?>,
    DrawingView.DrawListener,
    t9.b_2.a_2<Any?>,
    s9.m_2.a_2<Any?, Any?>,
    y_2.b_2,
    q0.b_2,
    dc.b_2,
    Continuation<Any?, Any?>,
    OnSuccessListener<Any?>,
    SuccessContinuation<Any?, Any?>,
    i9.g_2<Any?, Any?>,
    u2.g_2.b_2,
    EventListener.Factory,
    yb.d_2<Any?> {

    override fun a(result: com.applovin.impl.sdk.c_2.a_2) {
        com.applovin.impl.sdk.d_2.d(target as com.applovin.impl.sdk.d_2, result)
    }

    override fun apply(t: Any?): Any? {
        return when (kind) {
            6 -> {
                val adImpl = target as o.a_2<Any?, Any?>
                val message = t as tl
                AppLovinNativeAdImpl.y(adImpl, message)
            }

            // Kind 13 deletes every row of log_event_dropped, then writes target's c.a() into
            // last_metrics_upload_ms through string interpolation, and returns null.
            13 -> {
                val targetadapter = target as s9.m_2
                val database = t as SQLiteDatabase
                val compileStatement = database.compileStatement("DELETE FROM log_event_dropped")
                compileStatement.execute()
                database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=${targetadapter.c.a()}").execute()
                null
            }

            else -> {
                // Every kind other than 6 and 13 ends here, so the argument must be an x_2. The
                // converted event is logged, then returned as toByteArray(yh.a_2.b).
                val sessionEvent = t as x_2
                val eventClient = nd.y_2.b.a(sessionEvent)
                Log.d("EventGDTLogger", "Session Event: $eventClient")
                val bytes = eventClient.toByteArray(yh.a_2.b)
                bytes
            }
        }
    }

    override fun b(view: View, insets: w0_2, padding: y_2.c_2): w0_2 {
        val paddedView = (target as SearchView).i
        val isLayoutRtl = y_2.f(paddedView)

        val paddingEnd: Int
        val paddingStart: Int

        // setPadding takes absolute left and right, so the padding sides swap in RTL. Left gets
        // insets.b() plus padding.c, and right gets insets.c() plus padding.a. Example for LTR
        // with padding a=8, c=4, insets.b()=10 and insets.c()=0: left 18, right 4. Top and bottom
        // take padding.b and padding.d with no insets added.
        if (isLayoutRtl) {
            paddingStart = padding.c
        } else {
            paddingStart = padding.a
        }

        if (isLayoutRtl) {
            paddingEnd = padding.a
        } else {
            paddingEnd = padding.c
        }

        val insertEnd = insets.c() + paddingEnd

        paddedView.setPadding(
            insets.b() + paddingStart,
            padding.b,
            insertEnd,
            padding.d
        )

        return insets
    }

    /**
     * Sets fixed states without looking at any history, so after a draw undo is on and redo is
     * off. The !! throws if either button is still null.
     */
    override fun updateButtons() {
        val activity = target as DrawTestActivity
        val undoButton = activity.undoButton!!
        undoButton.isEnabled = true
        val redoButton = activity.redoButton!!
        redoButton.isEnabled = false
    }

    override fun create(call: Call): EventListener = Util.b(target as EventListener, call)

    override fun e(remoteConfigInfo: yb.u_2): Any? {
        return when (kind) {
            // Kind 0 returns target itself and ignores the argument. Other kinds cast target to
            // yb.t_2.
            0 -> target
            else -> RemoteConfigRegistrar.a(target as yb.t_2, remoteConfigInfo)
        }
    }

    override fun execute(): Any? {
        return when (kind) {
            8 -> {
                (target as s9.d_2).B()
            }

            // The value from i.a() is discarded, and kind 9 always returns null.
            9 -> {
                (target as r9.g_2).i.a()
                null
            }

            10 -> {
                (target as s9.c_2).d()
            }

            else -> {
                // For any other kind, each item from eventStore.F() goes to c.a with 1, in the
                // order F returns them.
                val initializer = target as r9.i_2
                val eventStore = initializer.b
                eventStore.F().forEach {
                    initializer.c.a(it, 1)
                }
                null
            }
        }
    }

    override fun onAdsImpression() {
        when (kind) {
            // Kind 2 goes to BannerManager, and every other kind goes to CollapseBannerManager.
            2 -> {
                BannerManager.a(target as BannerManager)
            }

            else -> {
                CollapseBannerManager.b(target as CollapseBannerManager)
            }
        }
    }

    override fun onCompletion(
        status: MaxAdapter.InitializationStatus?,
        description: String?
    ) {
        com.applovin.impl.mediation.e_2.b(target as fi_2, status, description)
    }

    override fun onPostMessage(
        view: WebView,
        message: u2.d_2,
        uri: Uri,
        isPrimary: Boolean,
        replyProxy: u2.a_2
    ) {
        (target as WebViewBridgeInterface).onHandleCallback(view, message, uri, isPrimary, replyProxy)
    }

    override fun onSuccess(result: Any?) {
        val firebaseMessaging = target as FirebaseMessaging
        val subscriber = result as i0_2
        // Acts only when f.b() is true and subscriber.h.a() is non-null. g is read while holding
        // subscriber's monitor, and e(0L) runs after the lock is released, only if g was false.
        if (firebaseMessaging.f.b() && subscriber.h.a() != null) {
            val syncScheduled = synchronized(subscriber) {
                subscriber.g
            }
            if (!syncScheduled) {
                subscriber.e(0L)
            }
        }
    }

    override fun onTouchExplorationStateChanged(touchExplorationEnabled: Boolean) {
        val helper = target as cb.i_2
        val guessContent = helper.h
        if (guessContent != null) {
            // Acts only when h is present with inputType 0. With touch exploration on, d becomes
            // not important for accessibility, and with it off, d becomes important again.
            if (guessContent.inputType == 0) {
                val importance =
                    if (touchExplorationEnabled) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES
                helper.d.importantForAccessibility = importance
            }
        }
    }

    /**
     * The incoming result is ignored, and the task completes at once with target as its value.
     */
    override fun then(result: Any?): Task<Any?> {
        val response = target as com.google.firebase.remoteconfig.internal.c_2.a_2
        return Tasks.forResult<Any?>(response)
    }

    override fun a(fileName: dc.a_2) {
        val fileNameProvider = target as ac.a_2

        // While b is still a dc.c_2, the name is also kept in c. Either way it goes to b.a, all
        // under target's lock.
        synchronized(fileNameProvider) {
            if (fileNameProvider.b is dc.c_2) {
                fileNameProvider.c.add(fileName)
            }
            fileNameProvider.b.a(fileName)
        }
    }

    /**
     * Runs target on the calling thread, then returns a task already completed with null. The
     * incoming task is not inspected.
     */
    override fun then(task: Task<Any?>): Any? {
        (target as Runnable).run()
        return Tasks.forResult(null)
    }
}
