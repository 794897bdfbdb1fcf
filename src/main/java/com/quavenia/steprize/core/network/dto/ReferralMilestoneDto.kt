/*
 * Describes one referral milestone reward decoded from JSON; no field has a default, so decoding
 * fails on any missing key.
 */
package com.quavenia.steprize.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReferralMilestoneDto(
    val milestone: String,
    @SerialName("reward_coins")
    val rewardCoins: Double,
    @SerialName("rewarded_at")
    val rewardedAt: String,
)
