/*
 * Declares profile, leaderboard, referral, step, coin and daily-reset operations. The profile and
 * leaderboard are exposed as Flows, next to a one-shot leaderboard read. Writes and syncs are
 * suspend calls returning Result. Most methods take an explicit userId, but several do not, such
 * as syncPendingData, applyReferralCode and getAppConfig.
 */
package com.quavenia.steprize.core.model.repository

import com.quavenia.steprize.core.model.LeaderboardEntry
import com.quavenia.steprize.core.model.Profile
import com.quavenia.steprize.core.model.ReferralDashboard
import kotlinx.coroutines.flow.Flow

interface ProfileRepository {
    /**
     * The stream emits a nullable Profile, so collectors must handle the case where no profile is
     * present.
     */
    fun getProfileFlow(userId: String): Flow<Profile?>
    fun getLeaderboardFlow(): Flow<List<LeaderboardEntry>>
    suspend fun getLeaderboard(): Result<List<LeaderboardEntry>>
    /** Increments the user's steps by a delta. */
    suspend fun incrementSteps(userId: String, increment: Long): Result<Unit>

    suspend fun incrementDailyStepsOnly(userId: String, increment: Long): Result<Unit>

    suspend fun syncPendingData(): Result<Unit>
    suspend fun purchaseDigitalItem(userId: String, itemName: String, price: Double): Result<Unit>
    suspend fun syncGiftBoxesFromRemote(userId: String): Result<Unit>
    suspend fun logReferralEvent(eventType: String, metadata: Map<String, String>): Result<String>
    suspend fun getReferralDashboard(userId: String): Result<ReferralDashboard>
    /**
     * deviceFingerprint defaults to null, so callers may omit it; success carries a Boolean inside
     * the Result.
     */
    suspend fun applyReferralCode(code: String, deviceFingerprint: String? = null): Result<Boolean>
    suspend fun syncProfile(userId: String): Result<Unit>

    suspend fun updateSteps(userId: String, steps: Long): Result<Unit>
    suspend fun addCoins(userId: String, amount: Double): Result<Unit>
    suspend fun updateAvatar(userId: String, avatarUrl: String): Result<Unit>
    suspend fun updateUsername(userId: String, username: String): Result<Unit>
    suspend fun updateProStatus(userId: String, isPro: Boolean): Result<Unit>
    suspend fun incrementAdViews(userId: String): Result<Unit>
    /**
     * Unlike its neighbours, this returns a bare Boolean instead of a Result, so it has no Result
     * failure channel.
     */
    suspend fun isUsernameTaken(username: String): Boolean
    suspend fun resetDailyStats(userId: String, lastResetDay: Long): Result<Unit>

    /** Fetches the server-side app config. */
    suspend fun getAppConfig(): Result<Map<String, Double>>

    /**
     * The current epoch day is passed in by the caller, so the caller's clock decides which day
     * counts as current.
     */
    suspend fun checkAndResetDailyIfNeeded(userId: String, currentEpochDay: Long): Result<Unit>
}
