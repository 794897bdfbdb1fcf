package com.quavenia.steprize.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quavenia.steprize.core.database.entity.DailyLogEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DailyLogDao {
    @Query("SELECT * FROM daily_logs WHERE userId = :userId AND epochDay = :epochDay")
    suspend fun getDailyLog(userId: String, epochDay: Long): DailyLogEntity?

    @Query("SELECT * FROM daily_logs WHERE userId = :userId AND epochDay = :epochDay")
    fun getDailyLogFlow(userId: String, epochDay: Long): Flow<DailyLogEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateDailyLog(log: DailyLogEntity)

    @Query("UPDATE daily_logs SET steps = steps + :increment, isSynced = 0, lastModified = :lastModified WHERE userId = :userId AND epochDay = :epochDay")
    suspend fun incrementSteps(userId: String, epochDay: Long, increment: Long, lastModified: Long)

    @Query("UPDATE daily_logs SET isSynced = 1 WHERE userId = :userId AND epochDay = :epochDay")
    suspend fun markAsSynced(userId: String, epochDay: Long)

    @Query("SELECT * FROM daily_logs WHERE isSynced = 0")
    suspend fun getUnsyncedLogs(): List<DailyLogEntity>
}
