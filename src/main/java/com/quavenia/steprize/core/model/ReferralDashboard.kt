/*
 * Groups a nullable referral code with referral totals and per-friend details.
 */
package com.quavenia.steprize.core.model

data class ReferralDashboard(
    val referralCode: String?,
    val referralCount: Int,
    val totalEarned: Double,
    val friends: List<ReferredFriend>
)
