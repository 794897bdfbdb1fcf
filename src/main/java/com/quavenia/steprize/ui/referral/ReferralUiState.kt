/*
 * Holds an immutable snapshot of referral state. The prompt screen reads codeApplied and
 * applyCodeResult, and a null result means no message is shown.
 */
package com.quavenia.steprize.ui.referral

import com.quavenia.steprize.core.model.ReferredFriend

data class ReferralUiState(
    val referralCode: String = "",
    val referralCount: Int = 0,
    val totalEarned: Double = 0.0,
    val friends: List<ReferredFriend> = emptyList(),
    val isLoading: Boolean = false,
    val applyCodeResult: String? = null,
    val codeApplied: Boolean = false,
    val hasReferrer: Boolean = false,
    val showOnboardingTooltip: Boolean = false,
)
