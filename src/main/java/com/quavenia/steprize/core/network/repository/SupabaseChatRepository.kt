/*
 * Handles chats through Supabase: creating a chat, sending a message and listing chats call
 * Postgres RPC functions, while a chat's messages come from a realtime table subscription. The
 * suspend calls return any failure as a failed Result instead of throwing it.
 */
package com.quavenia.steprize.core.network.repository

import com.quavenia.steprize.core.model.Chat
import com.quavenia.steprize.core.model.ChatMessage
import com.quavenia.steprize.core.model.ChatParticipant
import com.quavenia.steprize.core.model.repository.ChatRepository
import com.quavenia.steprize.core.network.dto.ChatMessageDto
import com.quavenia.steprize.core.network.dto.ChatWithPartnerDto
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.annotations.SupabaseExperimental
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.realtime.selectAsFlow
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.put
import timber.log.Timber
import java.time.Instant

class SupabaseChatRepository(
    private val supabaseClient: SupabaseClient,
) : ChatRepository {

    /**
     * runCatching turns any network or decoding exception into a failed Result; on success the
     * RPC's string result is returned.
     */
    override suspend fun createChat(targetUserId: String): Result<String> = runCatching {
        val params = buildJsonObject {
            put("p_target_user_id", targetUserId)
        }

        supabaseClient.postgrest
            .rpc("create_chat", params)
            .decodeAs<String>()
    }

    override fun getChats(): Flow<List<Chat>> = flow {
        // With no signed-in session the flow completes without emitting, so collectors get no list
        // at all, not an empty one.
        val currentUser = supabaseClient.auth.currentSessionOrNull()?.user ?: return@flow

        val chatsWithPartner = try {
            supabaseClient.postgrest
                .rpc("get_my_chats", buildJsonObject {})
                .decodeList<ChatWithPartnerDto>()
                .map { dto ->
                    Chat(
                        id = dto.chatId,
                        lastMessage = dto.lastMessage,
                        updatedAt = dto.updatedAt?.let {
                            // A missing or non-ISO-8601 updatedAt falls back to 0L instead of
                            // failing the whole list.
                            runCatching { Instant.parse(it).toEpochMilli() }.getOrNull()
                        } ?: 0L,
                        participants = listOf(
                            ChatParticipant(
                                id = "",
                                chatId = dto.chatId,
                                userId = dto.partnerUserId,
                                username = dto.partnerUsername,
                                null,
                            ),
                        ),
                    )
                }
        } catch (e: Exception) {
            // Errors are logged and replaced by an empty list, so callers cannot tell a failure
            // from having no chats.
            Timber.e("getChats failed: ${e.message}")
            emptyList()
        }
        // The flow emits a single list and completes.
        emit(chatsWithPartner)
    }

    @OptIn(SupabaseExperimental::class)
    override fun getMessages(chatId: String): Flow<List<ChatMessage>> {
        // The subscription keys rows by id on a per-chat channel, and each snapshot is filtered to
        // this chatId before it is mapped to domain messages.
        return supabaseClient
            .from("messages")
            .selectAsFlow(ChatMessageDto::id, channelName = "messages:$chatId")
            .map { dtos ->
                dtos
                    .filter { it.chatId == chatId }
                    .map { it.toDomain() }
            }
    }

    override suspend fun sendMessage(
        chatId: String,
        text: String,
        imageUrls: List<String>,
    ): Result<String> = runCatching {
        val params = buildJsonObject {
            put("p_chat_id", chatId)
            put("p_text", text)
            // An empty imageUrls list still sends the key, with an empty array.
            putJsonArray("p_image_urls") {
                imageUrls.forEach { add(JsonPrimitive(it)) }
            }
        }

        supabaseClient.postgrest
            .rpc("send_chat_message", params)
            .decodeAs<String>()
    }
}
