package com.quavenia.steprize.core.database.entity

import androidx.room.Entity

/**
 * The key is the pair of day and user, so each user has at most one row per day.
 */
@Entity(
    tableName = "daily_logs",
    primaryKeys = ["epochDay", "userId"]
)
data class DailyLogEntity(
    val epochDay: Long,
    val userId: String,
    val steps: Long = 0,
    val isSynced: Boolean = false,
    val lastModified: Long = System.currentTimeMillis()
)
