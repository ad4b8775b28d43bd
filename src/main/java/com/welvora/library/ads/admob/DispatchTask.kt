/*
 * Holds an integer kind and five untyped slots, and run() casts the slots back to the types its
 * chosen target expects before invoking that target on whatever thread runs the task. Kinds 0, 1,
 * 2 and 4 pass the slots unchanged and in stored order to static calls. Any other kind goes to the
 * final branch, including the 5 set by the typed constructor. Kind 3 is handled inline: it fetches
 * a JSON body over HTTP, stores one field in a shared reference, then signals a condition so a
 * thread waiting on the same lock can read the result.
 */
package com.welvora.library.ads.admob

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.welvora.library.ads.callback.InterCallback
import com.applovin.impl.he_2
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.x4_2
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.ironsource.fb_2
import com.ironsource.gr
import com.ironsource.ql
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.vungle.ads.internal.protos.Sdk
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Runnable that forwards its five stored arguments to the call selected by [kind].
 */
class DispatchTask : Runnable {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(actionType: Sdk.SDKError.b_2?, logType: String?, tag: String?, message: String?, retry: String?) {
        // The typed constructor always produces kind 5 and stores logType in third and tag in
        // second. The final branch of run() reads third before second, so its target still
        // receives logType, tag, message, retry in parameter order.
        this.kind = 5
        this.first = actionType
        this.third = logType
        this.second = tag
        this.fourth = message
        this.fifth = retry
    }

    /**
     * Callers must pair kind with slots whose runtime types match the casts in run(); a mismatch
     * only surfaces there as a ClassCastException.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    override fun run() {
        when (this.kind) {
            0 -> Admob.a(this.first as Admob?, this.second as InterstitialAd?, this.third as String?, this.fourth as Activity?, this.fifth as InterCallback?)
            1 -> MediationServiceImpl.h(this.first as MediationServiceImpl?, this.second as he_2?, this.third as com.applovin.impl.mediation.g_2?, this.fourth as Activity?, this.fifth as com.applovin.impl.mediation.ads.a_2.a_3?)
            2 -> x4_2.i(this.first as x4_2?, this.second as View?, this.third as FrameLayout?, this.fourth as ViewTreeObserver?, this.fifth as ViewTreeObserver.OnGlobalLayoutListener?)
            3 -> {
                // Reads the key for the given id from the endpoint, then wakes the waiting thread
                val url = this.first as URL
                @Suppress("UNCHECKED_CAST")
                val result = this.second as Ref.ObjectRef<String?>
                val keyId = this.third as String
                val reentrantLock = this.fourth as ReentrantLock
                val condition = this.fifth as Condition
                val connection = url.openConnection() as HttpURLConnection
                try {
                    try {
                        val inputStream = connection.inputStream
                        val charset = Charsets.UTF_8
                        // readText loads the whole response body, decoded as UTF-8, into memory
                        // before it is parsed.
                        val body = BufferedReader(InputStreamReader(inputStream, charset), 8192).readText()
                        connection.inputStream.close()
                        // optString returns a default instead of null when the id is absent, so a
                        // reachable endpoint that lacks the key still overwrites element.
                        result.element = JSONObject(body).optString(keyId)
                    } catch (e: Exception) {
                        Log.d(n8.a_2::class.java.name, e.message ?: "Error getting public key")
                    }
                } finally {
                    connection.disconnect()
                    // Condition.signal must be called while holding its lock, otherwise it throws
                    // IllegalMonitorStateException. Placing it in finally wakes the waiter whether
                    // the fetch succeeded or threw.
                    reentrantLock.lock()
                    try {
                        condition.signal()
                    } finally {
                        reentrantLock.unlock()
                    }
                }
            }
            4 -> ql.a.c(this.first as LevelPlayInitRequest?, this.second as gr?, this.third as Context?, this.fourth as fb_2?, this.fifth as LevelPlayInitListener?)
            else -> com.vungle.ads.l_2.a(this.first as Sdk.SDKError.b_2?, this.third as String?, this.second as String?, this.fourth as String?, this.fifth as String?)
        }
    }
}
