/*
 * Bundles the global, nearby and streak lists with a loading flag and a nullable error; the
 * defaults give empty lists, not loading and no error.
 */
package com.quavenia.steprize.feature.marketplace.leaderboard

import com.quavenia.steprize.core.model.LeaderboardEntry

data class LeaderboardData(
    val entries: List<LeaderboardEntry> = emptyList(),
    val nearbyEntries: List<LeaderboardEntry> = emptyList(),
    val streakEntries: List<StreakEntry> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
)
