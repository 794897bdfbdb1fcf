/*
 * Carries a user's spin balance and usage history to and from JSON, mapping snake_case keys to
 * properties via kotlinx.serialization.
 */
package com.quavenia.steprize.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields with defaults decode fine when their keys are absent, but userId, spinsAvailable and
 * totalSpinsUsed must appear; the time fields stay unparsed strings.
 */
@Serializable
data class UserSpinsDto(
    @SerialName("user_id") val userId: String,
    @SerialName("spins_available") val spinsAvailable: Int,
    @SerialName("last_ad_watched") val lastAdWatched: String? = null,
    @SerialName("total_spins_used") val totalSpinsUsed: Int,
    @SerialName("last_spin_date") val lastSpinDate: String? = null,
    @SerialName("daily_free_spin_used") val dailyFreeSpinUsed: Boolean = false,
    @SerialName("daily_ad_spins_count") val dailyAdSpinsCount: Int = 0,
    @SerialName("last_ad_watch_time") val lastAdWatchTime: String? = null,
    @SerialName("last_free_spin_timestamp") val lastFreeSpinTimestamp: String? = null
)
