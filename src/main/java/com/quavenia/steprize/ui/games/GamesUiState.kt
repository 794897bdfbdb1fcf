/*
 * Holds the whole games screen state as one immutable value; a fresh instance starts loading, with
 * no rewards, error or spin result, and every other flag false.
 */
package com.quavenia.steprize.ui.games

import com.quavenia.steprize.core.model.WheelReward

/**
 * As a data class, it is changed through copy, which keeps each field not named.
 */
data class GamesUiState(
    val isLoading: Boolean = true,
    val wheelRewards: List<WheelReward> = emptyList(),
    val error: String? = null,
    val spinResult: WheelReward? = null,
    val isSpinning: Boolean = false,
    val targetRotation: Float = 0f,
    val isSpinTriggered: Boolean = false,
    val canFreeSpin: Boolean = false,
    val isAdSpinAvailable: Boolean = false,
    val adSpinsUsed: Int = 0,
    val userCoins: Double = 0.0,
    val showCoinConfirmationDialog: Boolean = false,
    val showNoAdFallbackDialog: Boolean = false,
    val showBanDialog: Boolean = false,
    val isAdRewardPending: Boolean = false,
    val freeSpinCountdown: String = "",
    val username: String = "",
)
