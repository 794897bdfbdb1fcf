/*
 * Serializable daily record of a user's steps and earnings, keyed by epoch day.
 */
package com.quavenia.steprize.core.network.dto

import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When absent, id becomes a fresh random UUID and last_modified the current epoch millis.
 */
@Serializable
data class DailyLogDto(
    val id: String = UUID.randomUUID().toString(),
    @SerialName("epoch_day") val epochDay: Long,
    @SerialName("user_id") val userId: String,
    val steps: Long,
    val earnings: Double = 0.0,
    @SerialName("is_synced") val isSynced: Boolean = true,
    @SerialName("last_modified") val lastModified: Long = System.currentTimeMillis()
)
