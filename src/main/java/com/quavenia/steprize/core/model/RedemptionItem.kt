/*
 * Immutable value pairing a redeemable entry's identity with its coin price.
 */
package com.quavenia.steprize.core.model

data class RedemptionItem(
    val id: String,
    val name: String,
    val coinCost: Double
)
