/*
 * Runs one of three jobs chosen by taskType, casting p1 and p2 to the inputs that job needs. Type
 * 0 loads an animation through AnimationLoader.loadAsset for a LottieAnimationView and a key. Type
 * 1 runs a Callable for a k0_2, stores its result and releases its latch. Any other type writes a
 * config object's JSON text to the ConfigCache storage file.
 */
package background

import com.airbnb.lottie.LottieAnimationView
import config.ConfigCache
import java.nio.charset.StandardCharsets
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

class BackgroundTask(
    val taskType: Int,
    val p1: Any?,
    val p2: Any?
) : Callable<Any?> {

    @Throws(Exception::class)
    override fun call(): Any? {
        // A ClassCastException is thrown when p1 or p2 do not match the types this taskType
        // expects.
        return when (taskType) {
            0 -> {
                val animationView = p1 as LottieAnimationView
                val cacheKey = p2 as String
                if (animationView.l) {
                    val context = animationView.context
                    // The third argument is the key prefixed with asset_, for example intro.json
                    // gives asset_intro.json; the other branch passes null instead.
                    AnimationLoader.loadAsset(context, cacheKey, "asset_$cacheKey")
                } else {
                    AnimationLoader.loadAsset(animationView.context, cacheKey, null)
                }
            }

            1 -> {
                val taskWorker = p1 as com.facebook.internal.k0_2
                val callable = p2 as Callable<*>
                val latch = taskWorker.c
                try {
                    taskWorker.b = callable.call()
                } finally {
                    (latch as CountDownLatch?)?.countDown()
                }
                null
            }

            else -> {
                val configCache = p1 as ConfigCache
                val config = p2 as com.google.firebase.remoteconfig.internal.b_2
                val fileStorage = configCache.storage
                // Writes hold the storage object's lock, so two such tasks on the same storage do
                // not interleave their writes.
                synchronized(fileStorage) {
                    // Mode 0 is Context.MODE_PRIVATE, so each write replaces the file instead of
                    // appending to it.
                    fileStorage.context.openFileOutput(fileStorage.fileName, 0).use { outputStream ->
                        val json = config.a.toString()
                        outputStream.write(json.toByteArray(StandardCharsets.UTF_8))
                    }
                }
                null
            }
        }
    }
}
