/*
 * Declares support messaging by thread: messages come as a Flow, createThread yields a String in a
 * Result, and sendMessage defaults imageUrls to empty.
 */
package com.quavenia.steprize.core.model.repository

import com.quavenia.steprize.core.model.SupportMessage
import kotlinx.coroutines.flow.Flow

interface SupportRepository {
    fun getMessages(threadId: String): Flow<List<SupportMessage>>
    suspend fun sendMessage(text: String, threadId: String, imageUrls: List<String> = emptyList()): Result<Unit>
    suspend fun createThread(): Result<String>
}
