package com.quavenia.steprize.core.network

import com.quavenia.steprize.core.network.repository.SupabaseChatRepository
import com.quavenia.steprize.core.network.repository.SupabaseRedemptionRepository
import com.quavenia.steprize.core.network.repository.SupabaseSupportRepository
import com.quavenia.steprize.testing.TestApp
import com.quavenia.steprize.testing.awaitValue
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessagesAndRedemptionTest {
    private val app = TestApp()

    @After
    fun close() = app.close()

    @Test
    fun aChatIsCreatedAndItsMessageSentAndListed() = runBlocking {
        val partner = app.signedInUser("partner@example.com", "partner")
        app.authRepository.signOut()
        app.signedInUser("talker@example.com", "talker")
        val chats = SupabaseChatRepository(app.supabase)

        val chatId = chats.createChat(partner).getOrThrow()
        val messageId = chats.sendMessage(chatId, "hello there").getOrThrow()
        val listed = chats.getMessages(chatId).awaitValue { it.isNotEmpty() }
        assertEquals(listOf(messageId to "hello there"), listed.map { it.id to it.text })
        assertEquals("partner", chats.getChats().awaitValue().single().participants.single().username)
    }

    @Test
    fun aSupportThreadGetsTheUsersMessageAndTheReply() = runBlocking {
        val me = app.signedInUser("help@example.com", "help")
        val support = SupabaseSupportRepository(app.supabase)
        val thread = support.createThread().getOrThrow()
        assertTrue(support.sendMessage("my coins are gone", thread).isSuccess)
        assertEquals(thread, support.createThread().getOrThrow())

        app.backend.insert("support_messages", buildJsonObject {
            put("thread_id", thread); put("user_id", me); put("text", "we fixed it"); put("is_from_agent", true)
        })
        val messages = support.getMessages(thread).awaitValue { it.size == 2 }
        assertEquals(listOf(false to "my coins are gone", true to "we fixed it"),
            messages.sortedBy { it.createdAt }.map { it.isFromAgent to it.text })
    }

    @Test
    fun aRedemptionIsMadeAndCancelled() = runBlocking {
        val me = app.signedInUser("redeem@example.com", "redeem")
        app.backend.update("profiles", "id", me, buildJsonObject { put("coin_balance", 30000.0) })
        val redemptions = SupabaseRedemptionRepository(app.supabase)

        assertTrue(redemptions.redeemItem("gift_card_25").isFailure) // costs more than the balance
        assertTrue(redemptions.redeemItem("gift_card_10").isSuccess)
        val pending = redemptions.getRedemptions().awaitValue().single()
        assertEquals("pending", pending.status)
        assertEquals(5000.0, coins(me), 0.0)

        assertTrue(redemptions.cancelRedemption(pending.id).isSuccess)
        assertEquals("cancelled", redemptions.getRedemptions().awaitValue().single().status)
        assertEquals(30000.0, coins(me), 0.0)
    }

    private fun coins(userId: String) =
        app.backend.rows("profiles").first { it["id"]?.jsonPrimitive?.content == userId }["coin_balance"]!!.jsonPrimitive.double
}
