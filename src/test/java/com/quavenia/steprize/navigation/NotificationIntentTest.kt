package com.quavenia.steprize.navigation

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.quavenia.steprize.testing.RunningApp
import com.quavenia.steprize.testing.await
import dagger.hilt.internal.GeneratedComponentManager
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.Email
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class NotificationIntentTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = RunningApp.startBackend()
        @JvmStatic @AfterClass fun stop() = RunningApp.stopBackend()
    }

    // The intent ChatNotificationHelper puts on a chat message's notification.
    @get:Rule
    val app = RunningApp(Intent().setClassName("com.quavenia.steprize", "com.quavenia.steprize.MainActivity").putExtra("chat_id", "chat-1")) {
        val me = account("walker@example.com", "walker")
        val friend = account("runner@example.com", "runner")
        backend.insert("chats", buildJsonObject { put("id", "chat-1"); put("user1_id", me); put("user2_id", friend) })
        backend.insert("messages", buildJsonObject {
            put("chat_id", "chat-1"); put("sender_id", friend); put("receiver_id", me); put("text", "See you at the park")
        })
        // The user is still signed in from an earlier start.
        val component = (ApplicationProvider.getApplicationContext<android.app.Application>() as GeneratedComponentManager<*>).generatedComponent()
        val client = (component.javaClass.getDeclaredField("provideSupabaseClientProvider").apply { isAccessible = true }
            .get(component) as Provider<*>).get() as SupabaseClient
        runBlocking { client.auth.signInWith(Email) { email = "walker@example.com"; password = RunningApp.PASSWORD } }
    }

    @Test
    fun aChatNotificationOpensItsChatRoom() {
        app.await("See you at the park")
        app.await("runner")
    }
}
