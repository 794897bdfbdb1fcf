package com.quavenia.steprize.core.network.dto

import com.quavenia.steprize.core.model.SupportMessage
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportMessageDto(
    val id: String,
    @SerialName("thread_id") val threadId: String? = null,
    @SerialName("user_id") val userId: String,
    val text: String,
    val images: List<String>? = null,
    @SerialName("is_from_agent") val isFromAgent: Boolean = false,
    @SerialName("is_resolved") val isResolved: Boolean = false,
    @SerialName("created_at") val createdAt: String,
) {
    fun toDomain() = SupportMessage(
        id = id,
        threadId = threadId,
        userId = userId,
        text = text,
        images = images ?: emptyList(),
        isFromAgent = isFromAgent,
        isResolved = isResolved,
        // An unparseable timestamp falls back to 0
        createdAt = runCatching {
            // Instant.parse expects ISO-8601 instant text, and the result is milliseconds since
            // the Unix epoch.
            Instant.parse(createdAt).toEpochMilli()
        }.getOrNull() ?: 0L,
    )
}
