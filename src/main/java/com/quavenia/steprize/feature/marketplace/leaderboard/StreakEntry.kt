package com.quavenia.steprize.feature.marketplace.leaderboard

/**
 * rank is an Int here. StreakEntryDto narrows its serialized Long rank into it.
 */
data class StreakEntry(
    val userId: String,
    val username: String,
    val avatarUrl: String?,
    val currentStreak: Int,
    val longestStreak: Int,
    val rank: Int,
)
