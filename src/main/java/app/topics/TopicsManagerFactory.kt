/*
 * Chooses a wrapper for the platform TopicsManager based on the device. On SDK 30 and up it reads
 * a version value from v1.a_2.a, and below that it uses 0. A value of 5 or more wraps the system
 * service in h_2, and exactly 4 on SDK 30 or later wraps it in g_2. Any other case yields null.
 * getTopicsAsync calls the wrapper's M inside a main-dispatcher async and passes the Deferred to
 * k_2.k.
 */
package app.topics

import a2.b_2
import a2.d_2
import a2.g_2
import a2.h_2
import a2.i_2
import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build
import kotlin.jvm.internal.k_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import app.futures.c_2

abstract class TopicsManagerFactory {
    class SdkTopicsApi(topicsService: i_2) : TopicsManagerFactory() {
        @JvmField
        val topicsService: d_2 = topicsService

        fun getTopicsAsync(request: a2.a_2): c_2<b_2> {
            return k_2.k(CoroutineScope(Dispatchers.Main).async {
                topicsService.M(request)
            })
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context): SdkTopicsApi? {
            val sdkInt = Build.VERSION.SDK_INT
            val version = v1.a_2.a
            val extensionVersion = if (sdkInt >= 30) {
                version.a()
            } else {
                0
            }

            var topicsService: i_2? = null
            if (extensionVersion >= 5) {
                topicsService = h_2(
                    context.getSystemService(TopicsManager::class.java) as TopicsManager
                )
            } else if (sdkInt >= 30 && version.a() == 4) {
                topicsService = g_2(
                    context.getSystemService(TopicsManager::class.java) as TopicsManager
                )
            }

            if (topicsService != null) {
                return SdkTopicsApi(topicsService)
            }
            
            // For example, SDK 29 gives 0 and ends up here, and so does SDK 33 with a value of 3.
            return null
        }
    }
}
