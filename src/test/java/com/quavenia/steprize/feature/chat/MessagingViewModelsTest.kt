package com.quavenia.steprize.feature.chat

import com.quavenia.steprize.feature.support.SupportViewModel
import com.quavenia.steprize.testing.RunningApp
import com.quavenia.steprize.ui.accountOnce
import com.quavenia.steprize.ui.await
import com.quavenia.steprize.testing.signInAs
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessagingViewModelsTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = RunningApp.startBackend()
        @JvmStatic @AfterClass fun stop() = RunningApp.stopBackend()
    }

    private lateinit var senderId: String
    private lateinit var friendId: String

    @get:Rule
    val app = RunningApp {
        senderId = accountOnce("talker@example.com", "talker")
        friendId = accountOnce("listener@example.com", "listener")
    }

    private fun rows(table: String, filter: (JsonObject) -> Boolean) = app.backend.rows(table).filter(filter)

    @Test
    fun aChatWithAnotherUserStartsAndItsMessageIsStored() {
        app.signInAs("talker@example.com")
        val model = app.viewModel<ChatViewModel>()
        model.createChatWithUserId(friendId)
        app.await { model.createdChatId.value != null }
        val chatId = model.createdChatId.value!!

        model.sendMessage(chatId, "See you at the park")
        app.await { rows("messages") { it["chat_id"] == JsonPrimitive(chatId) }.isNotEmpty() }
        val stored = rows("messages") { it["chat_id"] == JsonPrimitive(chatId) }.single()
        assertEquals(JsonPrimitive("See you at the park"), stored["text"])
        assertEquals(JsonPrimitive(senderId), stored["sender_id"])
        assertEquals(JsonPrimitive(friendId), stored["receiver_id"])
        // The optimistic entry takes the id the backend gave the message.
        app.await { model.messages.value.any { JsonPrimitive(it.id) == stored["id"] } }
    }

    @Test
    fun aSupportMessageLandsInSupportMessages() {
        app.signInAs("talker@example.com")
        val model = app.viewModel<SupportViewModel>()
        app.await { model.threadId.value != null }

        model.sendMessage("My steps stopped counting")
        app.await {
            rows("support_messages") { it["user_id"] == JsonPrimitive(senderId) }
                .any { it["text"] == JsonPrimitive("My steps stopped counting") && it["thread_id"] == JsonPrimitive(model.threadId.value) }
        }
    }
}
