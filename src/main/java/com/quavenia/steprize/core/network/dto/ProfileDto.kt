/*
 * Decodes a profile from snake_case JSON through kotlinx.serialization and turns it into the
 * domain Profile, and through that into a ProfileEntity for the database. id, username,
 * total_steps, coin_balance, level and is_pro have no defaults, so they must be in the payload.
 * Absent optional keys fall back to null, zero or false. The entity path reuses the domain
 * conversion, so both outputs get the same field values.
 */
package com.quavenia.steprize.core.network.dto

import com.quavenia.steprize.core.database.entity.ProfileEntity
import com.quavenia.steprize.core.model.Profile
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire-format DTO for a profile. snake_case JSON keys are mapped explicitly. Conversion to the
 * domain [Profile] happens via [toDomain].
 */
@Serializable
data class ProfileDto(
    val id: String,
    val username: String?,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    val gender: String? = null,
    @SerialName("birth_date") val birthDate: String? = null,
    @SerialName("total_steps") val totalSteps: Long,
    @SerialName("coin_balance") val coinBalance: Double,
    val level: Int,
    @SerialName("is_pro") val isPro: Boolean,
    @SerialName("avatar_url") val avatarUrl: String? = null,
    @SerialName("ad_views_watched") val adViewsWatched: Int = 0,
    @SerialName("daily_steps") val dailySteps: Long = 0,
    @SerialName("daily_earnings") val dailyEarnings: Double = 0.0,
    @SerialName("daily_nitro_count") val dailyNitroCount: Int = 0,
    @SerialName("last_nitro_day") val lastNitroDay: Long = 0,
    @SerialName("last_reset_day") val lastResetDay: Long = 0,
    @SerialName("last_free_spin_day") val lastFreeSpinDay: Long = 0,
    val language: String? = null,
    @SerialName("is_admin") val isAdmin: Boolean = false,
    @SerialName("is_banned") val isBanned: Boolean = false,
    @SerialName("banned_until") val bannedUntil: String? = null,
    @SerialName("last_modified") val lastModified: Long? = null,
) {
    /**
     * Fields are copied by name, except banned_until, which is turned from an ISO-8601 instant
     * string into epoch milliseconds. For example, "1970-01-01T00:00:01Z" becomes 1000.
     */
    fun toDomain(): Profile {
        // A missing or unparsable timestamp maps to null.
        val bannedUntilMs = bannedUntil?.let { s ->
            runCatching { Instant.parse(s).toEpochMilli() }.getOrNull()
        }
        // Named arguments keep the mapping right even though their order here differs from the
        // property order above.
        return Profile(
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
            bannedUntil = bannedUntilMs,
            lastModified = lastModified,
        )
    }

    fun toEntity(): ProfileEntity = ProfileEntity.fromDomain(toDomain())
}
