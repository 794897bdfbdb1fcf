package com.quavenia.steprize.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quavenia.steprize.core.model.LeaderboardEntry

/**
 * Keyed by id alone, so each id maps to at most one stored row.
 */
@Entity(tableName = "leaderboard")
data class LeaderboardEntity(
    @PrimaryKey
    val id: String,
    val username: String?,
    val avatarUrl: String?,
    val totalSteps: Long,
    val level: Int,
    val isPro: Boolean
) {
    fun toDomain(): LeaderboardEntry {
        return LeaderboardEntry(
            id = id,
            username = username,
            avatarUrl = avatarUrl,
            totalSteps = totalSteps,
            level = level,
            isPro = isPro
        )
    }

    companion object {
        fun fromDomain(entry: LeaderboardEntry): LeaderboardEntity {
            return LeaderboardEntity(
                id = entry.id,
                username = entry.username,
                avatarUrl = entry.avatarUrl,
                totalSteps = entry.totalSteps,
                level = entry.level,
                isPro = entry.isPro
            )
        }
    }
}
