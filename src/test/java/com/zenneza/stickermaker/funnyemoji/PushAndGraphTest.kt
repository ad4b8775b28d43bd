/*
 * Checks that the push messaging service logs what it receives and that the dependency graph
 * builds. deliver() clears the log first, so each call returns only the SERVICE lines produced by
 * the one intent it hands to a newly created service.
 */
package com.zenneza.stickermaker.funnyemoji

import android.content.Intent
import api.FakerAPI
import com.zenneza.stickermaker.funnyemoji.di.AppModule
import com.zenneza.stickermaker.funnyemoji.di.AppModule_ProvidesFakerAPIFactory
import com.zenneza.stickermaker.funnyemoji.di.AppModule_ProvidesRetrofitFactory
import com.zenneza.stickermaker.funnyemoji.di.DaggerAppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PushAndGraphTest {
    private fun deliver(intent: Intent): List<String> {
        ShadowLog.clear()
        // startCommand passes the intent to the service: MESSAGING_EVENT intents carry a message
        // and NEW_TOKEN intents carry a token.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
        return ShadowLog.getLogsForTag("SERVICE").map { it.msg }
    }

    @Test
    fun pushMessagesAndNewTokensAreLogged() {
        val full = Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtra("from", "sender-1").putExtra("promo", "spring").putExtra("gcm.notification.body", "Hello")
        assertEquals(
            listOf("From: sender-1", "Message data payload: {promo=spring}", "Message Notification Body: Hello"),
            deliver(full)
        )
        // A message with only a sender logs only its From line, with no data or notification line.
        assertEquals(listOf("From: sender-2"), deliver(Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "sender-2")))
        assertEquals(listOf("Refreshed token: t-42"), deliver(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t-42")))
    }

    @Test
    fun theGraphBuildsAndInjectsTheApplication() {
        // Builds the generated component with the running application and injects App with it.
        val component = DaggerAppComponent.builder().application(app).build()
        component.inject(app as App)
        val module = AppModule()
        // Calls the generated factories directly, feeding the Retrofit provider into the API
        // provider.
        val faker = AppModule_ProvidesFakerAPIFactory.create(module, AppModule_ProvidesRetrofitFactory.create(module)).get()
        assertTrue(faker is FakerAPI)
    }
}
