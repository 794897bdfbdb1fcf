/*
 * Carries a referral summary decoded from snake_case JSON keys.
 */
package com.quavenia.steprize.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to defaults: null code, zero counts, empty friends.
 */
@Serializable
data class ReferralDashboardDto(
    @SerialName("referral_code")
    val referralCode: String? = null,
    @SerialName("referral_count")
    val referralCount: Int = 0,
    @SerialName("total_earned")
    val totalEarned: Double = 0.0,
    val friends: List<ReferredFriendDto> = emptyList(),
)
