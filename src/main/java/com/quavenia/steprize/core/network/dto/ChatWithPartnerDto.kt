package com.quavenia.steprize.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One row of rpc get_my_chats: a chat of the signed-in user with the other participant.
 */
@Serializable
data class ChatWithPartnerDto(
    @SerialName("chat_id") val chatId: String,
    @SerialName("last_message") val lastMessage: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
    @SerialName("partner_user_id") val partnerUserId: String,
    @SerialName("partner_username") val partnerUsername: String? = null,
)
