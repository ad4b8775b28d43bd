package com.zenneza.stickermaker.funnyemoji

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.datastore.preferences.core.edit
import app.datastore.dataStore
import com.zenneza.stickermaker.funnyemoji.database.AppDatabase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

val app: Application get() = RuntimeEnvironment.getApplication()

/** Lets the main looper run [rounds] half seconds of app time, with real time for background work. */
fun settle(rounds: Int = 6) = repeat(rounds) {
    ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
    Thread.sleep(60)
}

/** Writes the stand-in remote config, as a run or a test chooses its branch. */
fun remote(vararg values: Pair<String, Any>) = app.getSharedPreferences("remote_fill", 0).edit().apply {
    values.forEach { (key, value) ->
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Long -> putLong(key, value)
            else -> putString(key, value.toString())
        }
    }
}.commit()

/**
 * A fresh start for each test: the app reads its packs from [PackServer]; the database, the
 * DataStore, Glide and the FileProvider's roots, which live on between tests in one process, start
 * anew.
 */
fun fresh() {
    PackServer.url
    AppDatabase.instance = null
    com.bumptech.glide.Glide.tearDown()
    androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        .let { (it.get(null) as HashMap<*, *>).clear() }
    kotlinx.coroutines.runBlocking { app.dataStore.edit { it.clear() } }
}

/** Starts a screen as if the app were already running, past the splash. */
fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T {
    (app as App).isStartApp = false
    return Robolectric.buildActivity(type, intent ?: Intent(app, type)).setup().get().also { settle() }
}

fun online(connected: Boolean) {
    val manager = app.getSystemService(android.net.ConnectivityManager::class.java)
    shadowOf(manager).setActiveNetworkInfo(if (connected) org.robolectric.shadows.ShadowNetworkInfo.newInstance(
        android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
        android.net.NetworkInfo.State.CONNECTED) else null)
}

fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

/** The class names of all activities started since the last call, in order. */
fun startedNames(): List<String> = generateSequence { nextStarted() }.map { it.component?.className ?: it.action ?: "" }.toList()

/** The view of row [position] once the list is laid out on a phone-sized screen. */
fun androidx.recyclerview.widget.RecyclerView.row(position: Int): android.view.View {
    val exactly = android.view.View.MeasureSpec.EXACTLY
    measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly), android.view.View.MeasureSpec.makeMeasureSpec(4000, exactly))
    layout(0, 0, 1080, 4000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Lets the app run, background work included, until [probe] gives an answer. */
fun <T : Any> await(probe: () -> T?): T {
    repeat(200) {
        probe()?.let { return it }
        settle(1)
    }
    return probe() ?: throw AssertionError("nothing came")
}

fun awaitStarted(): Intent = await { nextStarted() }

fun grantMedia() = shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
    android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
