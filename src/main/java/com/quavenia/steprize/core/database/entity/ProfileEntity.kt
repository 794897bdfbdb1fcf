package com.quavenia.steprize.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quavenia.steprize.core.model.Profile

@Entity(tableName = "profiles")
data class ProfileEntity(
    @PrimaryKey val id: String,
    val username: String?,
    val firstName: String? = null,
    val lastName: String? = null,
    val totalSteps: Long,
    val coinBalance: Double,
    val level: Int,
    val isPro: Boolean,
    val avatarUrl: String? = null,
    val adViewsWatched: Int = 0,
    val dailySteps: Long = 0,
    val dailyEarnings: Double = 0.0,
    val lastResetDay: Long = 0,
    val gender: String? = null,
    val birthDate: String? = null,
    val isAdmin: Boolean = false,
    val isBanned: Boolean = false,
    val bannedUntil: Long? = null,
    val isSynced: Boolean = false,
    val lastModified: Long = System.currentTimeMillis(),
    val lastFreeSpinDay: Long = 0,
    val dailyNitroCount: Int = 0,
    val lastNitroDay: Long = 0
) {
    /**
     * Uses named arguments, so field order does not matter here; isSynced is not passed on, so the
     * domain Profile cannot see whether the row is marked synced.
     */
    fun toDomain() = Profile(
        id = id,
        username = username,
        firstName = firstName,
        lastName = lastName,
        gender = gender,
        birthDate = birthDate,
        totalSteps = totalSteps,
        coinBalance = coinBalance,
        level = level,
        isPro = isPro,
        avatarUrl = avatarUrl,
        adViewsWatched = adViewsWatched,
        dailySteps = dailySteps,
        dailyEarnings = dailyEarnings,
        dailyNitroCount = dailyNitroCount,
        lastNitroDay = lastNitroDay,
        lastResetDay = lastResetDay,
        isAdmin = isAdmin,
        isBanned = isBanned,
        lastFreeSpinDay = lastFreeSpinDay,
        bannedUntil = bannedUntil,
        lastModified = lastModified
    )

    companion object {
        // isSynced is left at its default of false, so every profile converted here is stored as
        // unsynced. A null lastModified becomes the current time in milliseconds: a Profile with
        // lastModified = null converted at 1000 ms gets 1000.
        fun fromDomain(domain: Profile) = ProfileEntity(
            id = domain.id,
            username = domain.username,
            firstName = domain.firstName,
            lastName = domain.lastName,
            gender = domain.gender,
            birthDate = domain.birthDate,
            totalSteps = domain.totalSteps,
            coinBalance = domain.coinBalance,
            level = domain.level,
            isPro = domain.isPro,
            avatarUrl = domain.avatarUrl,
            adViewsWatched = domain.adViewsWatched,
            dailySteps = domain.dailySteps,
            dailyEarnings = domain.dailyEarnings,
            dailyNitroCount = domain.dailyNitroCount,
            lastNitroDay = domain.lastNitroDay,
            lastResetDay = domain.lastResetDay,
            isAdmin = domain.isAdmin,
            isBanned = domain.isBanned,
            lastFreeSpinDay = domain.lastFreeSpinDay,
            bannedUntil = domain.bannedUntil,
            lastModified = domain.lastModified ?: System.currentTimeMillis()
        )
    }
}
