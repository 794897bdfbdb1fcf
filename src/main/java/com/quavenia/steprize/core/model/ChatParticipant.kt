/*
 * Links a user to a chat by ID, with optional username and avatar.
 */
package com.quavenia.steprize.core.model

data class ChatParticipant(
    val id: String,
    val chatId: String,
    val userId: String,
    val username: String?,
    val avatarUrl: String?
)
