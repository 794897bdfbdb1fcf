/*
 * Immutable record of coins spent on a named item. Only itemId and voucherCode may be omitted, and
 * both default to null.
 */
package com.quavenia.steprize.core.model

data class Redemption(
    val id: String,
    val userId: String,
    val itemId: String? = null,
    val itemName: String,
    val coinCost: Double,
    val status: String,
    val voucherCode: String? = null,
    val createdAt: Long
)
