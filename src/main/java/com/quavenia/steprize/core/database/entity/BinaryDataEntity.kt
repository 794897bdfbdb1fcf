package com.quavenia.steprize.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Key-value entry for data stored locally.
 */
@Entity(tableName = "binary_data")
data class BinaryDataEntity(
    @PrimaryKey @ColumnInfo(name = "data_key") val dataKey: String,
    @ColumnInfo(name = "data_value") val dataValue: String?
)
