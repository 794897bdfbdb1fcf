package com.quavenia.steprize.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 사용자 인벤토리 INSERT DTO
 */
@Serializable
data class UserInventoryInsertDto(
    val id: String,
    @SerialName("user_id") val userId: String,
    @SerialName("shoe_id") val shoeId: String,
    @SerialName("current_durability") val currentDurability: Int,
    @SerialName("acquired_at") val acquiredAt: String,
    @SerialName("expires_at") val expiresAt: String? = null,
    @SerialName("is_activated") val isActivated: Boolean = false,
    @SerialName("is_active") val isActive: Boolean = false,
    @SerialName("activated_at") val activatedAt: Long? = null,
    @SerialName("daily_uses_count") val dailyUsesCount: Int = 0,
    @SerialName("last_use_day") val lastUseDay: Long = 0L,
    @SerialName("total_uses_count") val totalUsesCount: Int = 0,
    @SerialName("last_modified") val lastModified: Long? = null,
)
