/*
 * Serializable redemption record; SerialName maps four camelCase properties to snake_case keys,
 * while id and status keep their own names.
 */
package com.quavenia.steprize.core.network.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RedemptionInsertDto(
    val id: String,
    @SerialName("user_id")
    val userId: String,
    @SerialName("item_id")
    val itemId: String,
    @SerialName("item_name")
    val itemName: String,
    @SerialName("coin_cost")
    val coinCost: Double,
    val status: String
)
