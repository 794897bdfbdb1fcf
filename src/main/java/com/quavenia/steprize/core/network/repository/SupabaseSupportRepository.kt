/*
 * Backs the support chat with the Supabase table "support_messages". It reuses the thread id of
 * the user's newest message, streams one thread's messages live, and inserts new messages.
 * createThread and sendMessage need a signed-in user and report failures through Result. A thread
 * id is a UUID made on the device and is stored only once a message is sent with it.
 */
package com.quavenia.steprize.core.network.repository

import com.quavenia.steprize.core.model.SupportMessage
import com.quavenia.steprize.core.model.repository.SupportRepository
import com.quavenia.steprize.core.network.dto.SupportMessageDto
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.annotations.SupabaseExperimental
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Order
import io.github.jan.supabase.realtime.selectAsFlow
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SupabaseSupportRepository(private val supabaseClient: SupabaseClient) : SupportRepository {

    override suspend fun createThread(): Result<String> = runCatching {
        val userId = supabaseClient.auth.currentUserOrNull()?.id
            ?: throw Exception("Not authenticated")

        // 기존 스레드 조회 (스레드 단위로 보듯 최신 1개만)
        // The newest message of this user; rows without created_at sort after dated ones.
        val existing = supabaseClient.from("support_messages").select {
            filter { eq("user_id", userId) }
            order("created_at", Order.DESCENDING, nullsFirst = false)
            limit(1)
        }.decodeList<SupportMessageDto>().firstOrNull()

        // If the user has no messages yet, a fresh UUID is returned and nothing is written, so
        // repeated calls before the first send give different ids.
        existing?.threadId ?: UUID.randomUUID().toString()
    }

    @OptIn(SupabaseExperimental::class)
    override fun getMessages(threadId: String): Flow<List<SupportMessage>> {
        // The realtime query keyed on id watches the whole table, not one thread.
        val dtoFlow = supabaseClient.from("support_messages")
            .selectAsFlow(SupportMessageDto::id, channelName = "support:$threadId")

        // Each emission holds rows from every thread, so they are filtered here on the device.
        return dtoFlow.map { dtos ->
            dtos.filter { it.threadId == threadId }.map { it.toDomain() }
        }
    }

    override suspend fun sendMessage(text: String, threadId: String, imageUrls: List<String>): Result<Unit> = runCatching {
        val userId = supabaseClient.auth.currentUserOrNull()?.id
            ?: throw Exception("Not authenticated")

        val rows = listOf(
            SupportMessageDto(
                id = UUID.randomUUID().toString(),
                threadId = threadId,
                userId = userId,
                text = text,
                images = imageUrls,
                createdAt = Instant.now().toString(),
            )
        )
        supabaseClient.from("support_messages").insert(rows)
    }
}
