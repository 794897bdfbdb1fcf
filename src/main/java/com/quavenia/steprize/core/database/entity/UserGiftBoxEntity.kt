package com.quavenia.steprize.core.database.entity

/**
 * claimedAt defaults to null, isSynced to false, and lastModified to construction time.
 */
data class UserGiftBoxEntity(
    val id: String,
    val userId: String,
    val status: String,
    val purchasedAt: Long,
    val claimedAt: Long? = null,
    val isSynced: Boolean = false,
    val lastModified: Long = System.currentTimeMillis()
)
