package com.quavenia.steprize.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO для обновления инвентаря пользователя на сервере
 */
@Serializable
data class UserInventoryUpdateDto(
    @SerialName("current_durability")
    val currentDurability: Int? = null,
    @SerialName("is_activated")
    val isActivated: Boolean? = null,
    @SerialName("activated_at")
    val activatedAt: Long? = null,
    @SerialName("daily_uses_count")
    val dailyUsesCount: Int? = null,
    @SerialName("last_use_day")
    val lastUseDay: Long? = null,
    @SerialName("total_uses_count")
    val totalUsesCount: Int? = null,
    @SerialName("last_modified")
    val lastModified: Long? = null
)
