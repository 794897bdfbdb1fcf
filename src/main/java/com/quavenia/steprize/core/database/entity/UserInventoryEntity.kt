package com.quavenia.steprize.core.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a shoe also deletes its inventory rows through CASCADE. The index on shoeId lets that
 * cascade avoid scanning the whole table.
 */
@Entity(
    tableName = "user_inventory",
    foreignKeys = [
        ForeignKey(
            entity = ShoeEntity::class,
            parentColumns = ["id"],
            childColumns = ["shoeId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("shoeId")]
)
data class UserInventoryEntity(
    @PrimaryKey
    val id: String,
    val userId: String,
    val shoeId: String,
    val currentDurability: Int,
    val acquiredAt: Long,
    val activatedAt: Long? = null,
    val expiresAt: Long? = null, // 만료 시간
    val isActive: Boolean = false,
    val dailyUsesCount: Int = 0, // 일일 사용 횟수
    val lastUseDay: Long = 0L, // 마지막 사용 날짜 (day count)
    val totalUsesCount: Int = 0, // 총 사용 횟수
    val isSynced: Boolean = false,
    val lastModified: Long = System.currentTimeMillis()
)
