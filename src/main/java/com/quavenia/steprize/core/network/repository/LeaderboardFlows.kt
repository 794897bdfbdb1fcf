/*
 * Converts streamed leaderboard database rows into domain entries.
 */
package com.quavenia.steprize.core.network.repository

import com.quavenia.steprize.core.database.entity.LeaderboardEntity
import com.quavenia.steprize.core.model.LeaderboardEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Each emission keeps the list's order and size, and an empty list stays empty.
 */
internal fun Flow<List<LeaderboardEntity>>.toLeaderboardEntries(): Flow<List<LeaderboardEntry>> =
    map { entities -> entities.map { it.toDomain() } }
