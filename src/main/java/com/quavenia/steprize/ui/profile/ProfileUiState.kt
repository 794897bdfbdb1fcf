package com.quavenia.steprize.ui.profile

import com.quavenia.steprize.core.model.Profile
import com.quavenia.steprize.core.network.UpdateInfo

/**
 * UI State for Profile screen
 */
data class ProfileUiState(
    val profile: Profile? = null,
    val isLoading: Boolean = true,
    val errorMessage: String? = null,
    val updateInfo: UpdateInfo? = null,
    val showUpToDateMessage: Boolean = false,
    val isSignedOut: Boolean = false,
    val streakCount: Int = 0,
    val referralCount: Int = 0
)
