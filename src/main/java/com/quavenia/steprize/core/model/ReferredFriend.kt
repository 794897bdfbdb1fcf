/*
 * Carries one referred friend's stats, rewarded milestones, and nullable next milestone with its
 * progress.
 */
package com.quavenia.steprize.core.model

data class ReferredFriend(
    val username: String?,
    val totalSteps: Long,
    val level: Int,
    val avatarUrl: String?,
    val achievedMilestones: List<ReferralMilestone>,
    val nextMilestone: String?,
    val nextMilestoneProgress: Double
)
