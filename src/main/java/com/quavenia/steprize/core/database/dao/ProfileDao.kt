/*
 * Defines Room queries on the `profile` table, each keyed by `userId`. A profile can be read once
 * with `getProfile` or watched over time with `getProfileFlow`. Most update methods do their
 * arithmetic inside SQL, stamp `lastUpdated` and set `needNextSync` to 1. `getUnsyncedProfiles`
 * then finds these changed rows, and `markAsSynced` clears the flag. `addCoinsRaw` touches neither
 * column, so its changes do not mark the row for sync. Each `timestamp` default calls
 * `System.currentTimeMillis()` again on every call.
 */
package com.quavenia.steprize.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.quavenia.steprize.core.database.entity.ProfileEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ProfileDao {
    /**
     * Returns null when no profile has this `userId`.
     */
    @Query("SELECT * FROM profile WHERE userId = :userId")
    suspend fun getProfile(userId: String): ProfileEntity?
    
    @Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateProfile(profile: ProfileEntity)
    
    /**
     * Sets `steps` and `dailySteps` to the same absolute value. For example, passing 500 leaves
     * both columns at 500.
     */
    @Query("UPDATE profile SET steps = :steps, dailySteps = :steps, lastUpdated = :timestamp, needNextSync = 1 WHERE userId = :userId")
    suspend fun updateSteps(userId: String, steps: Long, timestamp: Long = System.currentTimeMillis())

    /**
     * Overwrites only `dailySteps` and leaves `steps` as it was.
     */
    @Query("UPDATE profile SET dailySteps = :steps, lastUpdated = :timestamp, needNextSync = 1 WHERE userId = :userId")
    suspend fun setDailySteps(userId: String, steps: Long, timestamp: Long = System.currentTimeMillis())

    /**
     * Adds the increment to both counters in a single statement. For example, `steps` 100 and
     * `dailySteps` 40 with an increment of 5 become 105 and 45. If no profile matches, no row
     * changes.
     */
    @Query("UPDATE profile SET steps = steps + :increment, dailySteps = dailySteps + :increment, lastUpdated = :timestamp, needNextSync = 1 WHERE userId = :userId")
    suspend fun incrementSteps(userId: String, increment: Long, timestamp: Long = System.currentTimeMillis())

    /**
     * Adds only to `dailySteps`, so `steps` and `totalSteps` stay the same.
     */
    @Query("UPDATE profile SET dailySteps = dailySteps + :increment, lastUpdated = :timestamp, needNextSync = 1 WHERE userId = :userId")
    suspend fun incrementDailySteps(userId: String, increment: Long, timestamp: Long = System.currentTimeMillis())

    /**
     * Adds `amount` to `coins` inside SQL, so a negative amount lowers the balance.
     */
    @Query("UPDATE profile SET coins = coins + :amount, lastUpdated = :timestamp, needNextSync = 1 WHERE userId = :userId")
    suspend fun addCoins(userId: String, amount: Double, timestamp: Long = System.currentTimeMillis())

    /**
     * Adds to `coins` the same way as `addCoins`, but leaves `lastUpdated` and `needNextSync`
     * untouched. It returns the number of rows updated, which is 0 when no profile has this
     * `userId`.
     */
    @Query("UPDATE profile SET coins = coins + :amount WHERE userId = :userId")
    suspend fun addCoinsRaw(userId: String, amount: Double, timestamp: Long = System.currentTimeMillis()): Int

    /**
     * Adds to `totalEarnings` and changes no step column.
     */
    @Query("UPDATE profile SET totalEarnings = totalEarnings + :increment, lastUpdated = :timestamp, needNextSync = 1 WHERE userId = :userId")
    suspend fun updateEarningsStats(userId: String, increment: Double, timestamp: Long = System.currentTimeMillis())

    /**
     * Adds `stepsIncrement` to both `totalSteps` and `steps`, but not to `dailySteps`, and adds
     * `earningsIncrement` to `totalEarnings`.
     */
    @Query("UPDATE profile SET totalSteps = totalSteps + :stepsIncrement, steps = steps + :stepsIncrement, totalEarnings = totalEarnings + :earningsIncrement, lastUpdated = :timestamp, needNextSync = 1 WHERE userId = :userId")
    suspend fun updateDailyAndTotalStats(userId: String, stepsIncrement: Long, earningsIncrement: Double, timestamp: Long = System.currentTimeMillis())

    /**
     * Adds exactly 1 to `adViewCount` per call.
     */
    @Query("UPDATE profile SET adViewCount = adViewCount + 1, lastUpdated = :timestamp, needNextSync = 1 WHERE userId = :userId")
    suspend fun incrementAdViews(userId: String, timestamp: Long = System.currentTimeMillis())

    /**
     * Subtracts `amount` from `adViewCount`. For example, 5 views with an `amount` of 2 leave 3.
     */
    @Query("UPDATE profile SET adViewCount = adViewCount - :amount, lastUpdated = :timestamp, needNextSync = 1 WHERE userId = :userId")
    suspend fun consumeAdViews(userId: String, amount: Int, timestamp: Long = System.currentTimeMillis())

    /**
     * Overwrites `dailySteps` and `totalEarnings` with the values given instead of adding to them,
     * and records `lastResetDay`.
     */
    @Query("UPDATE profile SET dailySteps = :steps, totalEarnings = :earnings, lastResetDay = :lastResetDay, lastUpdated = :timestamp, needNextSync = 1 WHERE userId = :userId")
    suspend fun resetDailyStats(userId: String, steps: Long, earnings: Double, lastResetDay: Long, timestamp: Long = System.currentTimeMillis())

    /**
     * Stores the Boolean in the `isPro` column and marks the row for sync.
     */
    @Query("UPDATE profile SET isPro = :isPro, lastUpdated = :timestamp, needNextSync = 1 WHERE userId = :userId")
    suspend fun updateProStatus(userId: String, isPro: Boolean, timestamp: Long = System.currentTimeMillis())

    /**
     * Returns every profile whose `needNextSync` flag is 1, whichever `userId` it has.
     */
    @Query("SELECT * FROM profile WHERE needNextSync = 1")
    suspend fun getUnsyncedProfiles(): List<ProfileEntity>
    
    /**
     * Clears only the sync flag and leaves `lastUpdated` as it was. A later update sets the flag
     * again.
     */
    @Query("UPDATE profile SET needNextSync = 0 WHERE userId = :userId")
    suspend fun markAsSynced(userId: String)
    
    /**
     * The Flow emits null while no matching row exists, and Room emits again after writes to the
     * `profile` table.
     */
    @Query("SELECT * FROM profile WHERE userId = :userId")
    fun getProfileFlow(userId: String): Flow<ProfileEntity?>
}
