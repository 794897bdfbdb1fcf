/*
 * Converts a serialized transaction record, with snake_case keys, into the domain Transaction. It
 * passes most fields through unchanged and turns the ISO-8601 created_at instant text into epoch
 * milliseconds.
 */
package com.quavenia.steprize.core.network.dto

import com.quavenia.steprize.core.model.Transaction
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so every key must be present when decoding, although description may
 * hold null.
 */
@Serializable
internal data class TransactionDto(
    val id: String,
    @SerialName("user_id") val userId: String,
    val amount: Double,
    val type: String,
    val description: String?,
    @SerialName("created_at") val createdAt: String,
) {
    /**
     * Only createdAt changes shape here.
     */
    fun toDomain(): Transaction = Transaction(
        id = id,
        userId = userId,
        amount = amount,
        type = type,
        description = description,
        // Timestamps that cannot be parsed fall back to 0L.
        createdAt = runCatching { Instant.parse(createdAt).toEpochMilli() }.getOrDefault(0L),
    )
}
