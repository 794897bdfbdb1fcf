/*
 * Holds one chat's latest message, update time and participants, empty by default.
 */
package com.quavenia.steprize.core.model

data class Chat(
    val id: String,
    val lastMessage: String?,
    val updatedAt: Long,
    val participants: List<ChatParticipant> = emptyList()
)
