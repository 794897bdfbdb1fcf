package com.quavenia.steprize.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO выполненного квеста пользователя
 */
@Serializable
data class UserQuestDto(
    @SerialName("user_id")
    val userId: String,
    @SerialName("quest_id")
    val questId: String,
    @SerialName("completed_at")
    val completedAt: String? = null
)
