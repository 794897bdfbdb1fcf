/*
 * One chat message; the receiver is optional, the read flag defaults to false and the image list
 * to empty.
 */
package com.quavenia.steprize.core.model

data class ChatMessage(
    val id: String,
    val chatId: String,
    val userId: String,
    val receiverId: String? = null,
    val isRead: Boolean = false,
    val text: String,
    val images: List<String> = emptyList(),
    val createdAt: Long
)
