/*
 * Packs many unrelated deferred actions into one Runnable. The constructor stores a kind code, a
 * target and an argument, and run() switches on the code, casts both values to the types that
 * branch expects, then performs the action. A mismatched kind and value pair fails with a
 * ClassCastException only when it runs. Several branches check CrashGuard first, skipping their
 * work while the guarded class is flagged as crashing and passing any Throwable to the guard
 * instead of the caller.
 */
package tasks

import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.profileinstaller.ProfileInstallerInitializer
import app.callback.Callback
import app.collections.LazyCollection
import app.concurrent.TaskFuture
import app.coroutine.QueryObserver
import app.coroutine.TableObserver
import app.crash.CrashGuard
import app.events.EventForwarder
import app.events.EventSender
import app.indexing.IndexingScheduler
import app.inject.Provider
import app.messaging.Message
import app.messaging.MessageHandler
import app.network.NetworkCallbacks
import app.network.NetworkClient
import app.settings.FlagStore
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.admob.admob_interface.IOnInitAdmobDone
import com.welvora.library.ads.callback.ApiCallback
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.facebook.internal.z0_2
import com.facebook.login.t_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.ironsource.sdk.controller.v_2
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.vungle.ads.i1_2
import com.vungle.ads.internal.d_2
import com.vungle.ads.l0_2
import java.util.Random
import java.util.Timer
import java.util.TimerTask

// Runs one of several deferred actions, chosen by kind, on the given target and argument.
class TaskDispatcher(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        val self = target
        val arg = argument

        // Kind 1 has no branch and falls to the else branch, as does any code above 27. Those
        // cases need a String target and a Callback argument.
        when (kind) {
            0 -> {
                self as androidx.constraintlayout.motion.widget.c_2
                arg as Array<View>
                // A field equal to -1 turns its step off; otherwise it serves as a tag key. Here
                // that key stamps every view with the current nanosecond time.
                if (self.p != -1) {
                    for (view in arg) view.setTag(self.p, System.nanoTime())
                }
                // When the second key is set, it clears that tag on every view. Both steps can run
                // on the same views.
                if (self.q != -1) {
                    for (i in arg.indices) arg[i].setTag(self.q, null)
                }
            }
            2 -> {
                self as ProfileInstallerInitializer
                arg as Context
                // On API 28 and above, the handler comes from the initializer's helper on the main
                // looper. Older versions build a plain main-looper Handler.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                val random = Random()
                val bound = maxOf(1000, 1)
                // nextInt(1000) returns 0 to 999, so the delay falls between 5000 and 5999 ms. For
                // example, a draw of 250 posts the action after 5250 ms.
                val delay = random.nextInt(bound) + 5000
                handler.postDelayed(androidx.activity.k_2(arg, 8), delay.toLong())
            }
            3 -> {
                self as TableObserver
                arg as Array<String>
                arg.copyOf()
                throw NullPointerException()
            }
            4 -> {
                self as QueryObserver
                arg as String
                throw NullPointerException()
            }
            5 -> Admob.m(self as Activity, arg as IOnInitAdmobDone)
            6 -> AdmobApi.a(self as AdmobApi, arg as ApiCallback)
            7 -> com.applovin.impl.adview.a_2.a(self as com.applovin.impl.adview.a_2, arg as MotionEvent)
            8 -> ImageViewUtils.c(arg as Uri, self as ImageView)
            9 -> AppLovinAdapterAdViewListener.a(self as AppLovinAdapterAdViewListener, arg as AppLovinAd)
            10 -> {
                self as NetworkCallbacks.Callback
                arg as NetworkClient
                (self as NetworkCallbacks.DefaultCallback).onComplete()
            }
            11 -> {
                self as IndexingScheduler
                arg as TimerTask
                if (!CrashGuard.isCrashing(IndexingScheduler::class.java)) {
                    try {
                        try {
                            // Cancels any earlier timer and drops the cached data first, so this
                            // path never leaves two of its timers running the task.
                            self.timer?.cancel()
                            self.cachedData = null
                            val timer = Timer()
                            // Kept before scheduling, so a later call can still cancel its thread.
                            self.timer = timer
                            // Runs the task at once and then every 1000 ms. A TimerTask that was
                            // already scheduled or cancelled makes this throw
                            // IllegalStateException, which is logged below while the new timer
                            // stays stored.
                            timer.scheduleAtFixedRate(arg, 0L, 1000L)
                        } catch (e: Exception) {
                            Log.e(IndexingScheduler.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(IndexingScheduler::class.java, e)
                    }
                }
            }
            12 -> {
                self as String
                arg as com.facebook.appevents.d_2
                if (!CrashGuard.isCrashing(EventForwarder::class.java)) {
                    try {
                        // Wraps the single event in a one-element list and sends it as custom app
                        // events, with the String target as the second argument. The inner guard
                        // covers the sender and the outer one covers the forwarding step.
                        val events = listOf(arg)
                        if (!CrashGuard.isCrashing(EventSender::class.java)) {
                            try {
                                EventSender.send(EventSender.EventType.CUSTOM_APP_EVENTS, self, events)
                            } catch (e: Throwable) {
                                CrashGuard.handleThrowable(EventSender::class.java, e)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(EventForwarder::class.java, e)
                    }
                }
            }
            13 -> {
                self as z0_2.c_2
                arg as z0_2
                try {
                    self.a.run()
                } finally {
                    arg.b(self)
                }
            }
            14 -> {
                self as t_2
                arg as Bundle
                // The whole step is skipped while t_2 is flagged as crashing, and any failure goes
                // to the guard instead of being thrown.
                if (!CrashGuard.isCrashing(t_2::class.java)) {
                    try {
                        self.b.a(arg, "fb_mobile_login_heartbeat")
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(t_2::class.java, e)
                    }
                }
            }
            // Passing false tells the job scheduler that the job is complete and should not be
            // rescheduled.
            15 -> (self as JobInfoSchedulerService).jobFinished(arg as JobParameters, false)
            16 -> {
                self as LazyCollection<Any?>
                arg as Provider<Any?>
                // Locking the collection makes the null check and the add atomic against other
                // code that synchronizes on it. While values is null the provider is queued
                // unresolved; otherwise get() is called at once and its result appended.
                synchronized(self) {
                    val values = self.values
                    if (values == null) {
                        self.providers.add(arg)
                    } else {
                        values.add(arg.get())
                    }
                }
            }
            17 -> {
                self as Runnable
                arg as TaskFuture.Completer
                try {
                    // On an Exception the future is completed exceptionally and the same exception
                    // is rethrown to the runner. Errors bypass this catch and leave the future
                    // untouched.
                    self.run()
                } catch (e: Exception) {
                    (arg as TaskFuture.CompleterImpl).future.setException(e)
                    throw e
                }
            }
            // Clears the named flag by setting it to false.
            18 -> (self as FlagStore).setFlag(arg as String, false)
            19 -> (self as MessageHandler).handle(arg as Message)
            20 -> v_2.i(self as v_2, arg as String)
            21 -> v_2.r_2.a(self as v_2.r_2, arg as String)
            22 -> BiddingBaseManager.a(self as BiddingBaseManager, arg as BiddingSignals)
            23 -> com.vungle.ads.p_2.a(self as com.vungle.ads.p_2, arg as i1_2)
            24 -> l0_2.b.c(self as l0_2, arg as i1_2)
            25 -> d_2.a.e(self as d_2, arg as i1_2)
            26 -> com.vungle.ads.internal.k_2.a(self as com.vungle.ads.internal.k_2, arg as i1_2)
            27 -> com.vungle.ads.internal.ui.e_2.b(self as com.vungle.ads.internal.ui.e_2, arg as WebView)
            else -> com.vungle.ads.internal.util.g_2.b(self as String, arg as Callback)
        }
    }
}
