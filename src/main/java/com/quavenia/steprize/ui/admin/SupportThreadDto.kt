package com.quavenia.steprize.ui.admin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One row of the get_admin_support_threads result.
 */
@Serializable
internal data class SupportThreadDto(
    @SerialName("thread_id") val threadId: String,
    @SerialName("user_id") val userId: String? = null,
    @SerialName("user_name") val userName: String? = null,
    @SerialName("last_message") val lastMessage: String? = null,
    @SerialName("last_message_at") val lastMessageAt: String? = null,
    @SerialName("unread_count") val unreadCount: Long = 0,
    @SerialName("is_resolved") val isResolved: Boolean = false,
) {
    fun toDomain() = SupportThread(
        threadId = threadId,
        userId = userId.orEmpty(),
        userName = userName.orEmpty(),
        lastMessage = lastMessage.orEmpty(),
        lastMessageAt = lastMessageAt.orEmpty(),
        unreadCount = unreadCount,
        isResolved = isResolved,
    )
}
