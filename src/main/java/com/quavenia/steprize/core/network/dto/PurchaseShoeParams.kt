/*
 * Bundles a user id, shoe id and auto-activate flag under prefixed serialized keys; shoeId is
 * written as p_shoe_config_id.
 */
package com.quavenia.steprize.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PurchaseShoeParams(
    @SerialName("p_user_id") val userId: String,
    @SerialName("p_shoe_config_id") val shoeId: String,
    @SerialName("p_auto_activate") val autoActivate: Boolean,
)
