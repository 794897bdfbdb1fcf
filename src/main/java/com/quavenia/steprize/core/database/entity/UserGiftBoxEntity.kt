/*
 * Holds a user's gift box purchase as a row in the Room table "user_gift_boxes", with claimedAt
 * null until set and new rows unsynced by default.
 */
package com.quavenia.steprize.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
@Entity(tableName = "user_gift_boxes")
data class UserGiftBoxEntity(
    @PrimaryKey val id: String,
    val userId: String,
    val status: String,
    val purchasedAt: Long,
    val claimedAt: Long? = null,
    val isSynced: Boolean = false,
    val lastModified: Long = System.currentTimeMillis()
)
