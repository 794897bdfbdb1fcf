package com.quavenia.steprize.ui.quests

import com.quavenia.steprize.core.model.Quest

/**
 * UI state for the quests screen.
 */
data class QuestsUiState(
    val isLoading: Boolean = true,
    val quests: List<Quest> = emptyList(),
    val completedQuestIds: Set<String> = emptySet(),
    val currentSteps: Long = 0L,
    val questClaimedId: String? = null,
    val error: String? = null,
    val showBanDialog: Boolean = false,
)
