package com.quavenia.steprize.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.quavenia.steprize.testing.RunningApp
import kotlinx.serialization.json.JsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.quavenia.steprize.testing.await
import com.quavenia.steprize.testing.signInAs

@RunWith(RobolectricTestRunner::class)
class SteprizeMessagingServiceTest {
    companion object {
        private var walker: String? = null

        @JvmStatic @BeforeClass fun start() = RunningApp.startBackend()
        @JvmStatic @AfterClass fun stop() { RunningApp.stopBackend(); walker = null }
    }

    @get:Rule
    val app = RunningApp { if (walker == null) walker = account("walker@example.com", "walker") }

    private fun message(vararg data: Pair<String, String>): RemoteMessage =
        RemoteMessage.Builder("steprize@fcm.googleapis.com").apply { data.forEach { (k, v) -> addData(k, v) } }.build()

    @Test
    fun eachKindOfPushPostsItsNotification() {
        val service = Robolectric.setupService(SteprizeMessagingService::class.java)
        service.onMessageReceived(message("type" to "chat_message", "sender_name" to "runner", "reference_id" to "chat-1"))
        service.onMessageReceived(message("type" to "update_available", "version_name" to "2.0"))
        service.onMessageReceived(message("type" to "support_message", "action" to "admin_reply", "reference_id" to "thread-1"))
        // No type: the notification payload (gcm.n.* keys) is shown.
        service.onMessageReceived(message("gcm.n.e" to "1", "gcm.n.title" to "Weekend bonus", "gcm.n.body" to "Double coins"))

        val manager = app.compose.activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications.map {
            it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() to it.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        }
        assertEquals(
            setOf(
                "New message from runner" to "You have a new message",
                "New update available" to "Version 2.0 is available. Update now!",
                "Support reply" to app.compose.activity.getString(com.quavenia.steprize.R.string.notif_support_admin_reply_body),
                "Weekend bonus" to "Double coins",
            ),
            posted.toSet(),
        )
    }

    @Test
    fun aNewTokenReachesTheSignedInUsersProfile() {
        if (runCatching { app.await("Sign in", timeoutMillis = 8_000) }.isFailure) app.compose.activityRule.scenario.recreate()
        app.signInAs("walker@example.com")
        Robolectric.setupService(SteprizeMessagingService::class.java).onNewToken("token-123")
        app.compose.waitUntil(15_000) {
            app.backend.rows("profiles").first { it["id"] == JsonPrimitive(walker) }["fcm_token"] == JsonPrimitive("token-123")
        }
    }
}
