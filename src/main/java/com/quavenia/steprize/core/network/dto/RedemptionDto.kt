package com.quavenia.steprize.core.network.dto

import com.quavenia.steprize.core.model.Redemption
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A row of the redemptions table.
 */
@Serializable
data class RedemptionDto(
    val id: String,
    @SerialName("user_id") val userId: String,
    @SerialName("item_id") val itemId: String? = null,
    @SerialName("item_name") val itemName: String,
    @SerialName("coin_cost") val coinCost: Double = 0.0,
    val status: String,
    @SerialName("voucher_code") val voucherCode: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
) {
    fun toDomain(): Redemption = Redemption(
        id = id,
        userId = userId,
        itemId = itemId,
        itemName = itemName,
        coinCost = coinCost,
        status = status,
        voucherCode = voucherCode,
        createdAt = createdAt?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() } ?: 0L,
    )
}
