/*
 * Maps a chat record with snake_case JSON keys into the domain Chat, turning its ISO-8601 update
 * time into epoch milliseconds.
 */
package com.quavenia.steprize.core.network.dto

import com.quavenia.steprize.core.model.Chat
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatDto(
    val id: String,
    @SerialName("last_message") val lastMessage: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
) {
    fun toDomain(): Chat {
        // A null or unparseable timestamp yields 0L rather than throwing.
        val millis = updatedAt?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() } ?: 0L
        return Chat(id, lastMessage, millis)
    }
}
