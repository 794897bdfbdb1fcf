package com.quavenia.steprize.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quavenia.steprize.core.database.entity.LeaderboardEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface LeaderboardDao {
    @Query("SELECT * FROM leaderboard ORDER BY totalSteps DESC")
    fun getLeaderboardFlow(): Flow<List<LeaderboardEntity>>

    @Query("DELETE FROM leaderboard")
    suspend fun clearLeaderboard()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLeaderboard(entries: List<LeaderboardEntity>)
}
