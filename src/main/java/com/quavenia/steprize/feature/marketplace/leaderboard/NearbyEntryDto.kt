/*
 * Decodes one nearby-leaderboard row whose property names match snake_case JSON keys and maps it
 * to LeaderboardEntry, dropping distance_km and rank and always passing false last.
 */
package com.quavenia.steprize.feature.marketplace.leaderboard

import com.quavenia.steprize.core.model.LeaderboardEntry
import kotlinx.serialization.Serializable

@Serializable
internal data class NearbyEntryDto(
    val id: String,
    val username: String?,
    val avatar_url: String?,
    val total_steps: Long,
    val level: Int,
    val distance_km: Double?,
    val rank: Long,
) {
    // A missing username is replaced by a random placeholder name
    fun toDomain() = LeaderboardEntry(
        id,
        username ?: "User_${(10000..99999).random()}",
        avatar_url,
        total_steps,
        level,
        false,
    )
}
