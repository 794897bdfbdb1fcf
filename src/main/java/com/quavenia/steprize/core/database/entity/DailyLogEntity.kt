package com.quavenia.steprize.core.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * epochDay alone is the primary key; the index also keeps each userId and day pair unique.
 */
@Entity(
    tableName = "daily_logs",
    indices = [Index(value = ["userId", "epochDay"], unique = true)]
)
data class DailyLogEntity(
    @PrimaryKey val epochDay: Long,
    val userId: String,
    val steps: Long = 0,
    val isSynced: Boolean = false,
    val lastModified: Long = System.currentTimeMillis()
)
