/*
 * Serializable leaderboard row: a user's total steps, level and pro flag.
 */
package com.quavenia.steprize.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only username and avatar_url may be absent; they default to null.
 */
@Serializable
data class LeaderboardEntryDto(
    val id: String,
    val username: String? = null,
    @SerialName("avatar_url") val avatarUrl: String? = null,
    @SerialName("total_steps") val totalSteps: Long,
    val level: Int,
    @SerialName("is_pro") val isPro: Boolean,
)
