/*
 * Represents the three leaderboard screen states: loading, a loaded list of entries, or an error
 * message.
 */
package com.quavenia.steprize.feature.marketplace.leaderboard

import com.quavenia.steprize.core.model.LeaderboardEntry

sealed interface LeaderboardUiState {
    data object Loading : LeaderboardUiState
    data class Success(val entries: List<LeaderboardEntry>) : LeaderboardUiState
    data class Error(val message: String) : LeaderboardUiState
}
