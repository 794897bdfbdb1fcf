package com.quavenia.steprize.core.model

// ─── Referral ──────────────────────────────────────────────
data class ReferralMilestone(
    val milestone: String,
    val rewardCoins: Double,
    val rewardedAt: String
)
