/*
 * Immutable value pairing a step target with a coin reward.
 */
package com.quavenia.steprize.core.model

data class Quest(
    val id: String,
    val title: String,
    val description: String?,
    val targetSteps: Long,
    val rewardCoins: Double,
    val isActive: Boolean
)
