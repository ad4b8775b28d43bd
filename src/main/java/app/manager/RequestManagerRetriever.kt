/*
 * Hands out request managers of two kinds. One kind is per activity lifecycle, cached in
 * lifecycleRetriever and started at once unless the activity is finishing. The other is a single
 * application-level manager, created lazily and used for Application contexts, for calls off the
 * main thread, and for contexts that can't be unwrapped to a FragmentActivity.
 * getManagerForContext unwraps ContextWrappers on the main thread. getManagerForFragmentActivity
 * routes background calls back to the shared manager.
 */
package app.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.fragment.app.FragmentActivity
import app.bitmap.HardwareConfig
import app.shared.MultiCallback
import app.util.Threads

class RequestManagerRetriever(
    factory: Factory?
) : Handler.Callback {

    /**
     * Null falls back to defaultFactory. lifecycleRetriever below is built from this resolved
     * value, so this field must stay declared first.
     */
    @JvmField
    val factory: Factory = factory ?: defaultFactory

    @JvmField
    val lifecycleRetriever = LifecycleRetriever(this.factory)

    // Chosen once from the two bitmap config flags.
    @JvmField
    val frameWaiter: FrameWaiter =
        if (HardwareConfig.isSupported && HardwareConfig.isEnabled) FirstFrameWaiter() else MultiCallback(4)

    interface Factory

    companion object {
        @JvmField
        val defaultFactory: Factory = object : Factory {}

        @JvmStatic
        fun findActivity(context: Context): Activity? {
            // Follows the baseContext chain of ContextWrappers until it reaches an Activity. Any
            // other end yields null, e.g. an Application, whose base is not a wrapper.
            return if (context is Activity){
                context
            } else if (context is ContextWrapper){
                findActivity(context.baseContext)
            }else {
                null
            }
        }
    }

    // Application level manager, created lazily.
    @Volatile
    @JvmField
    var requestManager: com.bumptech.glide.m_2? = null

    /**
     * Returns the `RequestManager` for the given context, falling back to the application level one.
     */
    fun getManagerForContext(context: Context?): com.bumptech.glide.m_2 {
        // A null context is rejected before any manager is created.
        if (null == context) {
            throw IllegalArgumentException(
                "You cannot start a load on a null Context")
        } else if (Looper.myLooper() == Looper.getMainLooper() && context !is Application) {
            if (context is FragmentActivity) {
                return getManagerForFragmentActivity(context)
            } else if (context is ContextWrapper &&
                context.baseContext.applicationContext != null) {
                // A wrapper is unwrapped recursively, e.g. a themed wrapper around a
                // FragmentActivity ends in the FragmentActivity branch.
                return getManagerForContext(context.baseContext)
            }
        }
        // Double-checked locking means the volatile field is read once outside the lock and again
        // inside it. Concurrent callers therefore create only one application manager.
        if (requestManager == null) {
            synchronized(this) {
                if (requestManager == null) {
                    requestManager = com.bumptech.glide.m_2(
                        com.bumptech.glide.b_2.a(context.applicationContext),
                        ApplicationLifecycle(),
                        kotlin.jvm.internal.k_2(),
                        context.applicationContext)
                }
            }
        }
        return requestManager!!
    }

    /**
     * Returns the `RequestManager` bound to the activity's lifecycle, creating it on first use.
     * Off the main thread the application level manager is returned.
     */
    fun getManagerForFragmentActivity(activity: FragmentActivity): com.bumptech.glide.m_2 {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return getManagerForContext(activity.applicationContext)
        }
        if (activity.isDestroyed) {
            throw IllegalArgumentException("You cannot start a load for a destroyed activity")
        }

        // This registration runs on every main-thread call, not only when a new manager is
        // created.
        frameWaiter.register(activity)
        val foundActivity = findActivity(activity)
        // A null result counts as visible, so only a finishing activity skips onStart below.
        val isActivityVisible = foundActivity == null || !foundActivity.isFinishing
        val activityContext = activity.applicationContext
        val glide = com.bumptech.glide.b_2.a(activityContext)
        val lifecycle = activity.lifecycle
        val fm = activity.supportFragmentManager
        Threads.assertMainThread()
        Threads.assertMainThread()
        val requestManagers = lifecycleRetriever.requestManagers
        // Managers are keyed by the Lifecycle object, so repeated calls for the same activity
        // reuse one manager until its entry is removed.
        var manager = requestManagers[lifecycle] as com.bumptech.glide.m_2?
        if (manager == null) {
            val lifecycleWrapper = LifecycleWrapper(lifecycle)
            val treeNode = lifecycleRetriever.SupportTreeNode(fm)
            manager = com.bumptech.glide.m_2(glide, lifecycleWrapper, treeNode, activity)
            requestManagers[lifecycle] = manager
            // Drops the cached manager again when the lifecycle ends.
            lifecycleWrapper.addListener(RemoveOnDestroyListener(lifecycleRetriever, lifecycle))
            if (isActivityVisible) {
                manager.onStart()
            }
        }
        return manager
    }

    @Deprecated("")
    override fun handleMessage(message: Message): Boolean {
        return false
    }
}
