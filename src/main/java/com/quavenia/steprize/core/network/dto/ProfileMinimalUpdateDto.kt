package com.quavenia.steprize.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Lightweight profile update payload. Every field is optional and defaults
 * to null, so only the values that are set need to be sent.
 */
@Serializable
data class ProfileMinimalUpdateDto(
    val id: String? = null,
    @SerialName("total_steps")      val totalSteps: Long?      = null,
    @SerialName("coin_balance")     val coinBalance: Double?   = null,
    @SerialName("ad_views_watched") val adViewsWatched: Int?   = null,
    @SerialName("daily_steps")      val dailySteps: Long?      = null,
    @SerialName("daily_earnings")   val dailyEarnings: Double? = null,
    @SerialName("last_reset_day")   val lastResetDay: Long?    = null,
    val username: String? = null,
    @SerialName("avatar_url")       val avatarUrl: String? = null,
    @SerialName("is_pro")           val isPro: Boolean? = null,
    @SerialName("daily_nitro_count") val dailyNitroCount: Int? = null,
    @SerialName("last_nitro_day")   val lastNitroDay: Long? = null,
)
