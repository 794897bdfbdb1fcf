/*
 * Holds one user-owned shoe with its durability, activation state and use counters.
 */
package com.quavenia.steprize.core.model

/**
 * Defaults leave a new item inactive, with no activation or expiry time and zero uses.
 */
data class UserInventoryItem(
    val id: String,
    val userId: String,
    val shoe: Shoe,
    val currentDurability: Int,
    val acquiredAt: Long,
    val activatedAt: Long? = null,
    val isActive: Boolean = false,
    val expiresAt: Long? = null,
    val dailyUsesCount: Int = 0,
    val lastUseDay: Long = 0,
    val totalUsesCount: Int = 0
)
