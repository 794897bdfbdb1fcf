package com.quavenia.steprize.core.network.dto

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Data Transfer Objects for API communication

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ProfileUpdateDto(
    val id: String? = null,
    @SerialName("total_steps") val totalSteps: Long? = null,
    // Left out of the output while null, even when defaults are encoded
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @SerialName("coin_balance") val coinBalance: Double? = null,
    @SerialName("ad_views_watched") val adViewsWatched: Int? = null,
    @SerialName("daily_steps") val dailySteps: Long? = null,
    @SerialName("daily_earnings") val dailyEarnings: Double? = null,
    @SerialName("last_reset_day") val lastResetDay: Long? = null,
    val username: String? = null,
    @SerialName("avatar_url") val avatarUrl: String? = null,
    @SerialName("is_pro") val isPro: Boolean? = null,
    @SerialName("last_modified") val lastModified: Long? = null,
    @SerialName("daily_nitro_count") val dailyNitroCount: Int? = null,
    @SerialName("last_nitro_day") val lastNitroDay: Long? = null,
    @SerialName("last_free_spin_day") val lastFreeSpinDay: Long? = null,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    val gender: String? = null,
    @SerialName("birth_date") val birthDate: String? = null
)
