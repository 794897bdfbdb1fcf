/*
 * Decodes one streak-leaderboard row with snake_case property names and maps each field to
 * StreakEntry, converting the Long rank with toInt.
 */
package com.quavenia.steprize.feature.marketplace.leaderboard

import kotlinx.serialization.Serializable

@Serializable
internal data class StreakEntryDto(
    val id: String,
    val username: String?,
    val avatar_url: String?,
    val current_streak: Int,
    val longest_streak: Int,
    val rank: Long,
) {
    // A missing username is replaced by a random placeholder name
    fun toDomain() = StreakEntry(
        userId = id,
        username = username ?: "User_${(10000..99999).random()}",
        avatarUrl = avatar_url,
        currentStreak = current_streak,
        longestStreak = longest_streak,
        rank = rank.toInt(),
    )
}
