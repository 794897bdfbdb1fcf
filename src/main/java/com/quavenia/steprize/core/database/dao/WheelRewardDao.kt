/*
 * Keeps the wheel reward list in wheel_rewards. A Flow reads it ordered by weight, highest first,
 * and clearAndInsert replaces the whole set.
 */
package com.quavenia.steprize.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.quavenia.steprize.core.database.entity.WheelRewardEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface WheelRewardDao {

    @Query("SELECT * FROM wheel_rewards ORDER BY weight DESC")
    fun getWheelRewardsFlow(): Flow<List<WheelRewardEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWheelRewards(rewards: List<WheelRewardEntity>)

    @Query("DELETE FROM wheel_rewards")
    suspend fun clearWheelRewards()

    @Transaction
    suspend fun clearAndInsert(rewards: List<WheelRewardEntity>) {
        clearWheelRewards()
        insertWheelRewards(rewards)
    }
}
