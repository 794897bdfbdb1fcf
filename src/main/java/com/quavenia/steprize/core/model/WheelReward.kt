/*
 * Describes one wheel reward: its amount, draw probability, color and an optional shoe config id.
 */
package com.quavenia.steprize.core.model

data class WheelReward(
    val id: String,
    val name: String,
    val type: String,
    val amount: Double,
    val probability: Double,
    val color: String,
    val shoeConfigId: String? = null
)
