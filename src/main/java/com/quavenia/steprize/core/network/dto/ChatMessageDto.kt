package com.quavenia.steprize.core.network.dto

import com.quavenia.steprize.core.model.ChatMessage
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A row of the messages table.
 */
@Serializable
data class ChatMessageDto(
    val id: String,
    @SerialName("chat_id") val chatId: String,
    @SerialName("sender_id") val senderId: String,
    @SerialName("receiver_id") val receiverId: String? = null,
    val text: String? = null,
    @SerialName("image_urls") val imageUrls: List<String>? = null,
    @SerialName("is_read") val isRead: Boolean = false,
    @SerialName("created_at") val createdAt: String? = null,
) {
    fun toDomain(): ChatMessage = ChatMessage(
        id = id,
        chatId = chatId,
        userId = senderId,
        receiverId = receiverId,
        isRead = isRead,
        text = text.orEmpty(),
        images = imageUrls.orEmpty(),
        createdAt = createdAt?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() } ?: 0L,
    )
}
