/*
 * Models one referred friend's entry for kotlinx.serialization, mapping snake_case JSON keys onto
 * Kotlin properties.
 */
package com.quavenia.steprize.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key takes its default, so an empty object decodes to zero steps, level 1, no
 * milestones and null name.
 */
@Serializable
data class ReferredFriendDto(
  @SerialName("username") val username: String? = null,
  @SerialName("total_steps") val totalSteps: Long = 0L,
  @SerialName("level") val level: Int = 1,
  @SerialName("avatar_url") val avatarUrl: String? = null,
  @SerialName("achieved_milestones") val achievedMilestones: List<ReferralMilestoneDto> = emptyList(),
  @SerialName("next_milestone") val nextMilestone: String? = null,
  @SerialName("next_milestone_progress") val nextMilestoneProgress: Double = 0.0,
)
