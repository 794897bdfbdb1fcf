package com.quavenia.steprize.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Key-value entry for data stored locally.
 */
@Entity(tableName = "binary_data")
data class BinaryDataEntity(
    @PrimaryKey val dataKey: String,
    val dataValue: String?
)
