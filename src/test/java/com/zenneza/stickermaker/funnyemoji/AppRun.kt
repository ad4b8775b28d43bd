package com.zenneza.stickermaker.funnyemoji

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenneza.stickermaker.funnyemoji.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * Starts the app from its launcher intent and walks it: on each screen it prints the screen's name
 * and visible texts, taps the screen's way forward (select, next, continue, done) and follows the
 * screen that opens next. Not part of the test run; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
class AppRun {
    private val forward = listOf(R.id.iv_select, R.id.tv_next, R.id.txt_continue, R.id.img_done)

    @Test
    fun run() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // As the remote config would: native ads reload every 30 s.
        RuntimeEnvironment.getApplication().getSharedPreferences("remote_fill", 0).edit()
            .putLong("time_native_reload", 30).commit()
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        var steps = 0
        while (intent != null && steps++ < 12) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            var next: Intent? = null
            for (tick in 0 until 40) {
                settle()
                next = app.nextStartedActivity
                if (next != null || activity.isFinishing && tick > 4) break
                if (tick % 4 == 3) forward.firstNotNullOfOrNull { id -> activity.findViewById<View>(id)?.takeIf { it.isShown && it.isEnabled } }?.performClick()
            }
            println("== ${type.simpleName}")
            texts(activity.window.decorView).forEach { println("   $it") }
            intent = next
        }
    }

    private fun settle() {
        ShadowLooper.idleMainLooper(Duration.ofMillis(500).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS)
        Thread.sleep(150)
        ShadowLooper.idleMainLooper()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
