/*
 * Holds one gift box record decoded from JSON with snake_case keys, where times are already
 * numeric Long values.
 */
package com.quavenia.steprize.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * claimed_at, is_synced and last_modified may be absent and then decode as null, while the other
 * four keys are required.
 */
@Serializable
internal data class UserGiftBoxDto(
    val id: String,
    @SerialName("user_id") val userId: String,
    val status: String,
    @SerialName("purchased_at") val purchasedAt: Long,
    @SerialName("claimed_at") val claimedAt: Long? = null,
    @SerialName("is_synced") val isSynced: Boolean? = null,
    @SerialName("last_modified") val lastModified: Long? = null,
)
