package com.quavenia.steprize.core.network.dto

import com.quavenia.steprize.core.model.Shoe
import com.quavenia.steprize.core.model.UserInventoryItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent from the JSON: a missing flag decodes as false, missing
 * counters as 0, and missing timestamps as null.
 */
@Serializable
data class UserInventoryDto(
    val id: String,
    @SerialName("user_id")
    val userId: String,
    @SerialName("shoe_id")
    val shoeId: String,
    @SerialName("current_durability")
    val currentDurability: Int,
    @SerialName("acquired_at")
    val acquiredAt: String,
    @SerialName("is_activated")
    val isActivated: Boolean = false,
    @SerialName("activated_at")
    val activatedAt: Long? = null,
    @SerialName("expires_at")
    val expiresAt: String? = null,
    // Daily and total use tracking
    @SerialName("daily_uses_count")
    val dailyUsesCount: Int = 0,
    @SerialName("last_use_day")
    val lastUseDay: Long = 0,
    @SerialName("total_uses_count")
    val totalUsesCount: Int = 0,
    // Timestamp tracking
    @SerialName("last_modified")
    val lastModified: Long? = null,
) {
    /**
     * Only the shoe id is known here, so the other shoe attributes are fixed placeholders. An
     * acquiredAt string that Instant.parse rejects, such as one without a zone, becomes 0L instead
     * of throwing.
     */
    fun toDomain(): UserInventoryItem = UserInventoryItem(
        id = id,
        userId = userId,
        shoe = Shoe(
            id = shoeId,
            name = "Unknown Shoe",
            type = "walker",
            durability = 100,
            efficiencyMultiplier = 1.0,
            basePrice = 0.0,
            imageUrl = null,
        ),
        currentDurability = currentDurability,
        acquiredAt = runCatching { java.time.Instant.parse(acquiredAt).toEpochMilli() }.getOrDefault(0L),
        isActive = isActivated,
        activatedAt = activatedAt,
        expiresAt = runCatching {
            // A null expiresAt skips parsing and stays null. A malformed one also ends as null
            // through getOrNull, so the two cases look the same afterwards.
            expiresAt?.let { java.time.Instant.parse(it).toEpochMilli() }
        }.getOrNull(),
        dailyUsesCount = dailyUsesCount,
        lastUseDay = lastUseDay,
        totalUsesCount = totalUsesCount,
    )
}
