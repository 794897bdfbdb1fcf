/*
 * Carries a partial update of one user's spin and ad-watch state, identified by user id, with each
 * property mapped to a snake_case JSON key.
 */
package com.quavenia.steprize.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field except userId defaults to null; whether unset fields are omitted or sent as null
 * depends on the Json instance's encodeDefaults and explicitNulls settings.
 */
@Serializable
data class UserSpinsUpdateDto(
    @SerialName("user_id") val userId: String,
    @SerialName("daily_ad_spins_count") val dailyAdSpinsCount: Int? = null,
    @SerialName("last_ad_watch_time") val lastAdWatchTime: String? = null,
    @SerialName("last_spin_date") val lastSpinDate: String? = null,
    @SerialName("total_spins_used") val totalSpinsUsed: Int? = null,
    @SerialName("daily_free_spin_used") val dailyFreeSpinUsed: Boolean? = null,
    @SerialName("last_free_spin_timestamp") val lastFreeSpinTimestamp: String? = null
)
