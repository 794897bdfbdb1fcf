/*
 * Holds one user's account, step, coin and moderation state as an immutable value, so a change
 * means building a new copy.
 */
package com.quavenia.steprize.core.model

/**
 * Only id, username, totalSteps, coinBalance, level and isPro must be passed. Username may still
 * be null, and bannedUntil and lastModified default to null rather than zero.
 */
data class Profile(
    val id: String,
    val username: String?,
    val firstName: String? = null,
    val lastName: String? = null,
    val gender: String? = null,
    val birthDate: String? = null,
    val totalSteps: Long,
    val coinBalance: Double,
    val level: Int,
    val isPro: Boolean,
    val avatarUrl: String? = null,
    val adViewsWatched: Int = 0,
    val dailySteps: Long = 0,
    val dailyEarnings: Double = 0.0,
    val dailyNitroCount: Int = 0,
    val lastNitroDay: Long = 0,
    val lastResetDay: Long = 0,
    val isAdmin: Boolean = false,
    val isBanned: Boolean = false,
    val lastFreeSpinDay: Long = 0,
    val bannedUntil: Long? = null,
    val lastModified: Long? = null
)
