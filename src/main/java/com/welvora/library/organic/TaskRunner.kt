/*
 * Bundles up to four untyped arguments and an integer kind into a Runnable so a call can be made
 * later. run() uses kind to choose one call and casts the four stored slots back to that call's
 * parameter types, so a mismatch shows up only at run time as ClassCastException. Most kinds
 * forward straight to a static-style helper. Kind 7 builds features from a JSON object and button
 * text and runs a prediction on them. Kind 8 writes user metadata to a file and then passes on a
 * map and a list.
 */
package com.welvora.library.organic

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.l_2
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.impl.fc_2
import com.applovin.impl.he_2
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.g_2
import com.applovin.impl.sdk.c_2
import com.applovin.impl.sdk.j_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.v_2
import com.applovin.mediation.MaxAdListener
import com.applovin.sdk.AppLovinAd
import com.facebook.internal.v0_2
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.vungle.ads.internal.downloader.d_2
import com.vungle.ads.internal.k_2
import com.vungle.ads.internal.load.e_2
import d8.f_2
import eh.h_2
import gc.m_2
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.Locale
import org.json.JSONObject
import app.network.w_2

/**
 * The slot names do not match call order: each branch decides which slot feeds which parameter, so
 * callers must fill slots to suit the kind they pass.
 */
class TaskRunner(val target: Any?,
                 val secondary: Any?,
                 val primary: Any?,
                 val tertiary: Any?,
                 val kind: Int) : Runnable {

    /**
     * The Context goes into primary and the k_2 into target, which matches how branch 10 reads
     * them back.
     */
    constructor(primary: Context, secondary: String, target: k_2, tertiary: h_2) : this(target, secondary, primary, tertiary, 10)

    /**
     * The v_2.b_2 goes into primary and the first String into secondary, which matches the
     * argument order used by branch 6.
     */
    constructor(target: v_2, primary: v_2.b_2, secondary: String, tertiary: String) : this(target, secondary, primary, tertiary, 6)

    override fun run() {
        // Any kind outside 0 to 10 reaches the final else branch, which casts every slot to the
        // vungle types.
        when (kind) {
            0 -> TechManager.runCheck(primary as Context, tertiary as TechManager.OnCheckResultCallback, target as TechManager, secondary as String)

            1 -> fc_2.H(target as AppLovinAdViewEventListener,
                secondary as AppLovinAd, primary as AppLovinAdView,
                tertiary as AppLovinAdViewDisplayErrorCode)

            2 -> MediationServiceImpl.d(target as MediationServiceImpl, secondary as he_2,
                primary as Long, tertiary as MaxAdListener)

            3 -> g_2.f(target as g_2,
                secondary as ViewGroup, primary as l_2,
                tertiary as Activity)

            4 -> c_2.b(target as c_2, secondary as File,
                primary as c_2.c_3, tertiary as c_2.a_2)

            5 -> ImageViewUtils.d(target as j_2, secondary as String,
                primary as ImageView, tertiary as Uri)

            6 -> v_2.a(target as v_2, primary as v_2.b_2, secondary as String, tertiary as String)

            7 -> {
                val viewData = target as JSONObject
                val buttonText = secondary as String
                val listener = primary as f_2
                val pathId = tertiary as String

                // The body runs only when j8.a_2.b returns false for f_2. Any Throwable that
                // escapes the inner catch is passed to j8.a_2.a for the same class.
                if (!j8.a_2.b(f_2::class.java)) {
                    try {
                        try {
                            // If m returns null, the !! throws NullPointerException, which the
                            // inner catch ignores, so nothing is recorded.
                            val appId = v0_2.m(w_2.a())!!.lowercase(Locale.getDefault())
                            val features = d8.a_2.a(appId, viewData)
                            val textFeature = d8.a_2.c(buttonText, listener.f, appId)
                            // A null feature result skips the prediction entirely.
                            if (features != null) {
                                val predictedResult = a8.c_2.f(a8.c_2.a_2.MTML_APP_EVENT_PREDICTION, arrayOf(features), arrayOf(textFeature))
                                if (predictedResult != null) {
                                    // Only the first element of the prediction is used.
                                    val result = predictedResult[0]
                                    // The result is recorded against pathId before the check
                                    // below, so it is stored even when it is "other".
                                    d8.b_2.a(pathId, result)

                                    // The label "other" is not forwarded to f_2.a_2.c.
                                    if (result != "other") {
                                        f_2.a_2.c(result, buttonText, features)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // a failed prediction is ignored
                        }
                    } catch (t: Throwable) {
                        j8.a_2.a(f_2::class.java, t)
                    }
                }
            }

            8-> {              val metadata = target as m_2
                val str = secondary as String
                // These generic casts are unchecked because of type erasure, so wrong element
                // types fail only when the elements are used.
                val map = primary as Map<String, String>
                val set = tertiary as List<String>

                // If no reference is held, no file is written, but the map and list steps below
                // still run.
                if (metadata.g.getReference() != null) {
                    val reference = metadata.g.getReference()
                    var asFile = metadata.a.a.b(str, "user-data")
                    var bufferedWriter : BufferedWriter? = null
                    try {
                        var jSONObject = gc.f_2(reference).toString()
                        // The reference is serialized to a string first, so a serialization error
                        // happens before the file is opened for writing.
                        var outputStreamWriter = OutputStreamWriter(FileOutputStream(asFile), gc.g_2.b)
                        bufferedWriter = BufferedWriter(outputStreamWriter)
                        bufferedWriter.write(jSONObject)
                        bufferedWriter.flush()
                    } catch (e: Exception) {
                        // The failure is logged as a warning and not rethrown, so the map and list
                        // writes still run.
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e)
                    } finally {
                        // This runs in finally with the writer, which is still null if the failure
                        // came before the writer was created.
                        ec.g_2.b(bufferedWriter, "Failed to close user metadata file.")
                    }
                }

                // An empty map or empty list skips its own write; the map call passes false as its
                // third argument.
                if (!map.isEmpty()) {
                    metadata.a.g(str, map, false)
                }
                if (!set.isEmpty()) {
                    metadata.a.h(str, set)
                }
            }

            9 -> LevelPlayNativeAd.b(target as LevelPlayNativeAd, secondary as AdapterNativeAdData,
                primary as AdapterNativeAdViewBinder, tertiary as AdInfo)

            // The constructor with kind 10 fills these slots in the order read here.
            10 -> k_2.c(primary as Context, secondary as String,
                target as k_2, tertiary as h_2)

            else-> e_2.a(target as e_2.a_2, secondary as com.vungle.ads.internal.util.k_2,
                primary as d_2, tertiary as com.vungle.ads.internal.executor.e_2)
        }
    }
}
