package com.quavenia.steprize.core.model

/**
 * One leaderboard row with steps, level and pro flag; username and avatar may be null.
 */
data class LeaderboardEntry(
    val id: String,
    val username: String?,
    val avatarUrl: String?,
    val totalSteps: Long,
    val level: Int,
    val isPro: Boolean
)
