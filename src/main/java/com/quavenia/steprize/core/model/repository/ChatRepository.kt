/*
 * Declares chat operations: creating a chat and sending a message are one-shot calls returning
 * Result, while chat and message lists are Flows that callers collect.
 */
package com.quavenia.steprize.core.model.repository

import com.quavenia.steprize.core.model.Chat
import com.quavenia.steprize.core.model.ChatMessage
import kotlinx.coroutines.flow.Flow

interface ChatRepository {
    suspend fun createChat(targetUserId: String): Result<String>
    fun getChats(): Flow<List<Chat>>
    fun getMessages(chatId: String): Flow<List<ChatMessage>>
    suspend fun sendMessage(chatId: String, text: String, imageUrls: List<String> = emptyList()): Result<String>
}
