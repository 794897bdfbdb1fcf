/*
 * Serves profile, leaderboard, referral and gift-box data by combining local DAOs with Supabase
 * table queries and RPC calls. Writes such as steps, coins, avatar and username change the local
 * database first and then call dataSyncManager.triggerSync(). Coin changes also queue a
 * PendingMutationEntity numbered by sequenceGenerator, which processPendingMutations later hands
 * to mutationProcessor. UI flows read straight from the DAOs. Network reads either refresh a local
 * cache (leaderboard) or leave alone rows whose local copy is still unsynced (profile, gift
 * boxes). Most suspending methods run on Dispatchers.IO and wrap their work in runCatching, so
 * failures come back as Result.failure instead of being thrown.
 */
package com.quavenia.steprize.core.network.repository

import com.quavenia.steprize.core.common.DataSyncManager
import com.quavenia.steprize.core.common.PreferenceManager
import com.quavenia.steprize.core.common.guard.SessionExpiryGuard
import com.quavenia.steprize.core.database.dao.DailyLogDao
import com.quavenia.steprize.core.database.dao.LeaderboardDao
import com.quavenia.steprize.core.database.dao.PendingMutationDao
import com.quavenia.steprize.core.database.dao.ProfileDao
import com.quavenia.steprize.core.database.dao.TransactionDao
import com.quavenia.steprize.core.database.dao.UserGiftBoxDao
import com.quavenia.steprize.core.database.dao.UserInventoryDao
import com.quavenia.steprize.core.database.entity.LeaderboardEntity
import com.quavenia.steprize.core.database.entity.PendingMutationEntity
import com.quavenia.steprize.core.database.entity.ProfileEntity
import com.quavenia.steprize.core.database.entity.TransactionEntity
import com.quavenia.steprize.core.database.entity.UserGiftBoxEntity
import com.quavenia.steprize.core.model.LeaderboardEntry
import com.quavenia.steprize.core.model.Profile
import com.quavenia.steprize.core.model.ReferralDashboard
import com.quavenia.steprize.core.model.ReferralMilestone
import com.quavenia.steprize.core.model.ReferredFriend
import com.quavenia.steprize.core.model.repository.ProfileRepository
import com.quavenia.steprize.core.network.dto.LeaderboardEntryDto
import com.quavenia.steprize.core.network.dto.ProfileDto
import com.quavenia.steprize.core.network.dto.ReferralDashboardDto
import com.quavenia.steprize.core.network.dto.UserGiftBoxDto
import com.quavenia.steprize.core.network.mutation.MutationProcessor
import com.quavenia.steprize.core.network.mutation.SequenceGenerator

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Order
import io.github.jan.supabase.postgrest.rpc

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

import timber.log.Timber

/**
 * Receives every DAO, the Supabase client and the sync helpers through its constructor and holds
 * no other state it reads, apart from the fixed config map.
 */
class ProfileRepositoryImpl(
    internal val profileDao: ProfileDao,
    internal val transactionDao: TransactionDao,
    internal val userInventoryDao: UserInventoryDao,
    internal val userGiftBoxDao: UserGiftBoxDao,
    internal val dailyLogDao: DailyLogDao,
    private val leaderboardDao: LeaderboardDao,
    private val dataSyncManager: DataSyncManager,
    internal val supabaseClient: SupabaseClient,
    private val pendingMutationDao: PendingMutationDao,
    private val sequenceGenerator: SequenceGenerator,
    private val mutationProcessor: MutationProcessor,
    internal val preferenceManager: PreferenceManager,
    private val sessionExpiryGuard: SessionExpiryGuard
) : ProfileRepository {

    private var lastSyncTriggerTime: Long = 0L

    /**
     * Fixed limits returned by getAppConfig; nothing here changes them at runtime and no network
     * call is made to refresh them.
     */
    private val cachedConfig = mapOf(
        "daily_step_limit" to 10000.0,
        "daily_coin_limit" to 2000.0
    )

    /**
     * Always succeeds and returns the same map instance on every call.
     */
    override suspend fun getAppConfig(): Result<Map<String, Double>> = withContext(Dispatchers.IO) {
        Result.success(cachedConfig)
    }

    /**
     * Re-maps the whole list on each DAO emission, so collectors see a fresh domain list whenever
     * the cached leaderboard table changes.
     */
    override fun getLeaderboardFlow(): Flow<List<LeaderboardEntry>> =
        leaderboardDao.getLeaderboardFlow().map { list -> list.map { it.toDomain() } }

    override suspend fun syncProfile(userId: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // Bounds the whole fetch to 30 seconds. A timeout ends as Result.failure carrying the
            // TimeoutCancellationException. Other errors are already turned into failures by
            // runCatching inside fetchAndStoreProfile.
            withTimeout(30000L) {
                fetchAndStoreProfile(userId)
            }
        } catch (e: TimeoutCancellationException) {
            Timber.e("syncProfile timed out")
            Result.failure(e)
        }
    }

    private suspend fun fetchAndStoreProfile(userId: String): Result<Unit> = runCatching {
        val localProfile = profileDao.getProfile(userId)
        // A local edit not yet synced means the row holds changes the server lacks. The fetch is
        // skipped so they aren't overwritten, and this still counts as success.
        if (localProfile != null && !localProfile.isSynced) {
            Timber.d("Local profile for $userId is newer than last sync, skipping network fetch")
            return@runCatching
        }

        // Any network or decoding error here, including a query that does not yield exactly one
        // profile, is caught by runCatching and leaves the local row untouched.
        val profileDto = supabaseClient.from("profiles")
            .select { filter { eq("id", userId) } }
            .decodeSingle<ProfileDto>()

        // Marked synced, so any later local edit (which clears the flag) is detected by the check
        // above.
        profileDao.insertOrUpdateProfile(profileDto.toEntity().copy(isSynced = true))
        // Gives the runCatching block a Unit value so the function's type is Result<Unit> on both
        // the skip path and the fetch path.
        Unit
    }

    /**
     * Emits null while no local row exists for this id, for example before the first syncProfile
     * or addCoins call creates one.
     */
    override fun getProfileFlow(userId: String): Flow<Profile?> =
        profileDao.getProfileFlow(userId).map { it?.toDomain() }

    override suspend fun syncPendingData(): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // The same 30-second bound as syncProfile, with the current coroutine scope passed on
            // to the sync routine.
            withTimeout(30000L) {
                syncPendingDataCoroutine(this)
            }
        } catch (e: TimeoutCancellationException) {
            Timber.e("syncPendingData timed out")
            Result.failure(e)
        }
    }

    /**
     * Hands every pending offline mutation to the mutation processor.
     */
    internal suspend fun processPendingMutations() {
        // Skip mutation processing if not authenticated
        if (supabaseClient.auth.currentUserOrNull() == null) return

        // The list is read once, so mutations queued while this loop runs are handled only by a
        // later call.
        val mutations = pendingMutationDao.getPendingMutations()
        if (mutations.isEmpty()) return

        Timber.d("Processing ${mutations.size} pending mutations")

        // Mutations are processed one at a time, in the order the DAO returns them. If
        // processMutation throws, the loop stops and the exception reaches the caller, leaving the
        // remaining entries for a later run.
        for (entity in mutations) {
            mutationProcessor.processMutation(entity)
        }
    }

    /**
     * Runs [block] up to three times, backing off exponentially with random jitter between attempts.
     * The last failure is rethrown.
     */
    internal suspend fun syncWithRetry(block: suspend () -> Unit) {
        // A value of three attempts means at most two delays. The third failure is rethrown
        // without waiting.
        val maxAttempts = 3
        var attempt = 0
        while (attempt < maxAttempts) {
            try {
                block()
                return
            } catch (e: Exception) {
                attempt++
                if (attempt >= maxAttempts) throw e
                // 1000L shl attempt doubles the base each time: after the first failure the wait
                // is 2000–2500 ms, after the second 4000–4500 ms, with up to 500 ms of random
                // jitter added.
                val delayMs = (1000L shl attempt) + (0..500).random()
                Timber.w("Sync attempt $attempt failed, retrying in ${delayMs}ms: ${e.message}")
                delay(delayMs)
            }
        }
    }

    override suspend fun applyReferralCode(code: String, deviceFingerprint: String?): Result<Boolean> = withContext(Dispatchers.IO) {
        try {
            val applied = supabaseClient.postgrest.rpc(
                function = "apply_referral_code",
                parameters = buildJsonObject {
                    put("p_referral_code", code)
                    // A null fingerprint is written as a JSON null, so the RPC always receives
                    // both parameters.
                    put("p_device_fingerprint", deviceFingerprint)
                }
            ).decodeAs<Boolean>()
            // The RPC answers whether the code was applied. Any thrown error is logged and
            // returned as a failure.
            Result.success(applied)
        } catch (e: Exception) {
            Timber.e(e, "Failed to apply referral code")
            Result.failure(e)
        }
    }

    override suspend fun getLeaderboard(): Result<List<LeaderboardEntry>> = withContext(Dispatchers.IO) {
        runCatching {
            val remoteEntries = supabaseClient.from("leaderboard")
                .select {
                    // Sorting is done by the server, and the list keeps that order both in the
                    // result and in what is written to the cache.
                    order("total_steps", Order.DESCENDING)
                }
                .decodeList<LeaderboardEntryDto>()
                .map {
                    LeaderboardEntry(
                        id = it.id,
                        username = it.username,
                        avatarUrl = it.avatarUrl,
                        totalSteps = it.totalSteps,
                        level = it.level,
                        isPro = it.isPro
                    )
                }
            // Cache locally
            leaderboardDao.clearLeaderboard()
            // The cache is cleared first, so the table holds exactly the latest remote list rather
            // than a merge with older rows.
            leaderboardDao.insertLeaderboard(remoteEntries.map { LeaderboardEntity.fromDomain(it) })
            remoteEntries
        }.onFailure {
            Timber.e("Error fetching leaderboard, loading from cache")
        }.recoverCatching {
            // Runs after any failure in the fetch or the cache write. It returns the first
            // emission of the cached flow, which may be an empty list, so offline callers still
            // get a success. The result stays a failure only if reading the cache also throws.
            leaderboardDao.getLeaderboardFlow().first().map { it.toDomain() }
        }
    }

    /**
     * Checks availability of a username.
     *
     * @return true if someone already has this username.
     */
    override suspend fun isUsernameTaken(username: String): Boolean = withContext(Dispatchers.IO) {
        // This query does not exclude the caller's own profile, unlike the check in
        // updateUsername. A user's current name therefore counts as taken here.
        runCatching {
            val result = supabaseClient.from("profiles")
                .select { filter { eq("username", username) } }
                .decodeList<ProfileDto>()
            result.isNotEmpty()
        }.getOrElse {
            // A network or decoding error is reported as "not taken", so callers cannot tell a
            // failed check from a free name.
            false // Fallback to false if the check fails
        }
    }

    override suspend fun getReferralDashboard(userId: String): Result<ReferralDashboard> = withContext(Dispatchers.IO) {
        runCatching {
            // The DTO is mapped field by field into domain types, including each friend's achieved
            // milestones. A decoding error becomes Result.failure through runCatching.
            val dto = supabaseClient.postgrest.rpc(
                function = "get_referral_dashboard",
                parameters = mapOf("p_user_id" to userId)
            ).decodeAs<ReferralDashboardDto>()

            ReferralDashboard(
                referralCode = dto.referralCode,
                referralCount = dto.referralCount,
                totalEarned = dto.totalEarned,
                friends = dto.friends.map { f ->
                    ReferredFriend(
                        username = f.username,
                        totalSteps = f.totalSteps,
                        level = f.level,
                        avatarUrl = f.avatarUrl,
                        achievedMilestones = f.achievedMilestones.map { m ->
                            ReferralMilestone(
                                milestone = m.milestone,
                                rewardCoins = m.rewardCoins,
                                rewardedAt = m.rewardedAt
                            )
                        },
                        nextMilestone = f.nextMilestone,
                        nextMilestoneProgress = f.nextMilestoneProgress
                    )
                }
            )
        }
    }

    override suspend fun logReferralEvent(eventType: String, metadata: Map<String, String>): Result<String> = withContext(Dispatchers.IO) {
        runCatching {
            supabaseClient.postgrest.rpc(
                function = "log_referral_event",
                parameters = buildJsonObject {
                    put("p_event_type", eventType)
                    // Metadata is sent as a nested JSON object of string values under p_metadata.
                    // An empty map sends an empty object.
                    put("p_metadata", buildJsonObject {
                        metadata.forEach { (k, v) -> put(k, v) }
                    })
                }
            ).decodeAs<String>()
        }
    }

    override suspend fun purchaseDigitalItem(
        userId: String,
        itemName: String,
        price: Double
    ): Result<Unit> = withContext(Dispatchers.IO) {
        // Checked before any local change, so a failed guard leaves balance, mutations and
        // transactions untouched. Callers receive the literal message RECONNECT_REQUIRED.
        if (!sessionExpiryGuard.canEarnCoinsOffline()) {
            return@withContext Result.failure(Exception("RECONNECT_REQUIRED"))
        }
        runCatching {
            val localProfile = profileDao.getProfile(userId)
                ?: throw Exception("Profile not found")
            // Compared against the local balance only. For example, a balance of 50.0 and a price
            // of 80.0 throws here before anything is written.
            if (localProfile.coinBalance < price) {
                throw Exception("Insufficient balance")
            }

            // 1. Update Local
            profileDao.addCoins(userId, -price)

            // 2. Queue Mutation
            val sequence = sequenceGenerator.next()
            // The payload stores the negative price, and the type is always SPEND_COINS, matching
            // what addCoins would choose for a negative amount.
            pendingMutationDao.insert(
                PendingMutationEntity(
                    id = UUID.randomUUID().toString(),
                    entityType = "PROFILE",
                    entityId = userId,
                    mutationType = "SPEND_COINS",
                    payload = buildJsonObject { put("amount", -price) }.toString(),
                    sequenceNumber = sequence,
                    status = "PENDING"
                )
            )
            // Also add a local transaction record for the purchase
            val txId = UUID.randomUUID().toString()
            // A single timestamp is used for both createdAt and lastModified of the purchase
            // record.
            val now = System.currentTimeMillis()
            transactionDao.insertTransactions(listOf(
                TransactionEntity(
                    id = txId,
                    userId = userId,
                    amount = -price,
                    type = "PURCHASE",
                    createdAt = now,
                    description = "Digital Purchase: $itemName",
                    isSynced = false,
                    lastModified = now
                )
            ))
            // Called last, after the balance change, the queued mutation and the transaction row
            // have all been written.
            dataSyncManager.triggerSync()
        }
    }


    override suspend fun updateProStatus(userId: String, isPro: Boolean): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            profileDao.updateProStatus(userId, isPro)
            dataSyncManager.triggerSync()
        }
    }

    override suspend fun incrementDailyStepsOnly(userId: String, increment: Long): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            // Unlike incrementSteps, this path does not call triggerSync, so the change waits for
            // some other sync trigger.
            profileDao.incrementDailySteps(userId, increment)
        }
    }

    override suspend fun incrementSteps(userId: String, increment: Long): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            profileDao.incrementSteps(userId, increment)
            dataSyncManager.triggerSync()
        }
    }

    override suspend fun updateSteps(userId: String, steps: Long): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            profileDao.updateSteps(userId, steps)
            dataSyncManager.triggerSync()
        }
    }

    override suspend fun addCoins(userId: String, amount: Double): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val now = System.currentTimeMillis()

            // 1. Atomic balance update (no SELECT)
            val updated = profileDao.addCoinsRaw(userId, amount, now)
            // addCoinsRaw returns the number of rows it updated, so 0 means no local profile
            // matched. For example, addCoins(id, 25.0) with no row creates a profile whose balance
            // is 25.0, with 0 steps and level 1.
            if (updated == 0) {
                // Profile doesn't exist locally yet — insert a default one holding the delta as balance.
                val defaultProfile = ProfileEntity(
                    id = userId, username = null,
                    totalSteps = 0L, coinBalance = amount, level = 1,
                    isPro = false, isSynced = false, lastModified = now
                )
                // Stored as unsynced, so fetchAndStoreProfile will not overwrite it with server
                // data until a sync marks it synced.
                profileDao.insertOrUpdateProfile(defaultProfile)
            }

            // 2. Enqueue mutation for server sync
            val sequence = sequenceGenerator.next()
            // The mutation is queued whether the row was updated or newly inserted. An amount of 0
            // counts as ADD_COINS, and -10.0 becomes SPEND_COINS with an amount of -10.0 in the
            // payload.
            pendingMutationDao.insert(
                PendingMutationEntity(
                    id = UUID.randomUUID().toString(),
                    entityType = "PROFILE",
                    entityId = userId,
                    mutationType = if (amount >= 0) "ADD_COINS" else "SPEND_COINS",
                    payload = buildJsonObject { put("amount", amount) }.toString(),
                    sequenceNumber = sequence,
                    status = "PENDING"
                )
            )
            dataSyncManager.triggerSync()
        }
    }

    override suspend fun updateAvatar(userId: String, avatarUrl: String): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val local = profileDao.getProfile(userId) ?: throw Exception("Profile not found")
            // Clearing isSynced makes fetchAndStoreProfile skip remote fetches, so the new avatar
            // is not replaced by the server copy before it syncs.
            profileDao.insertOrUpdateProfile(local.copy(
                avatarUrl = avatarUrl,
                isSynced = false,
                lastModified = System.currentTimeMillis()
            ))
            dataSyncManager.triggerSync()
        }
    }

    override suspend fun updateUsername(userId: String, username: String): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            // 1. Check that no other profile in the remote DB already uses this username (null when the check fails)
            val isTaken = runCatching {
                // Rows with the caller's own id are ignored, so re-saving the current username
                // passes. A failed query gives null instead of throwing.
                supabaseClient.from("profiles")
                    .select { filter { eq("username", username) } }
                    .decodeList<ProfileDto>()
                    .any { it.id != userId }
            }.getOrNull()
            // Only a confirmed clash aborts. Both false and null (check failed) go on to the local
            // update.
            if (isTaken == true) {
                throw Exception("Username already taken")
            }

            // 2. Local Update
            val local = profileDao.getProfile(userId) ?: throw Exception("Profile not found")
            // As with updateAvatar, the row is marked unsynced so a later profile fetch does not
            // undo the rename.
            profileDao.insertOrUpdateProfile(local.copy(
                username = username,
                isSynced = false,
                lastModified = System.currentTimeMillis()
            ))

            // 3. Background Sync (Optimistic)
            dataSyncManager.triggerSync()
            // A null result means the rename was saved without any uniqueness check against the
            // server.
            if (isTaken == null) {
                Timber.w("Username uniqueness check skipped (offline). Local change queued for sync.")
            }
        }
    }

    override suspend fun incrementAdViews(userId: String): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            profileDao.incrementAdViews(userId)
            dataSyncManager.triggerSync()
        }
    }

    override suspend fun syncGiftBoxesFromRemote(userId: String): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val remoteBoxes = supabaseClient.from("user_gift_boxes")
                .select {
                    filter { eq("user_id", userId) }
                }
                .decodeList<UserGiftBoxDto>()

            // Skip boxes that still have unsynced local changes so they are not overwritten
            val localBoxIds = userGiftBoxDao.getUnsynced().map { it.id }.toSet()
            // For example, if remote returns boxes A and B and B has unsynced local edits, only A
            // is written. Boxes missing from the remote list are not removed locally.
            val newBoxesFromRemote = remoteBoxes.filterNot { it.id in localBoxIds }

            if (newBoxesFromRemote.isNotEmpty()) {
                // Remote rows are stored as synced, so they are not picked up again by
                // getUnsynced.
                userGiftBoxDao.insertAll(newBoxesFromRemote.map {
                    UserGiftBoxEntity(
                        id = it.id,
                        userId = it.userId,
                        status = it.status,
                        purchasedAt = it.purchasedAt,
                        claimedAt = it.claimedAt,
                        isSynced = true
                    )
                })
            }
        }
    }

    /**
     * Zeros the daily counters and stores the day supplied by the caller as the new lastResetDay,
     * without comparing days first.
     */
    override suspend fun resetDailyStats(userId: String, lastResetDay: Long): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            // 1. Reset profile locally
            profileDao.resetDailyStats(userId, 0L, 0.0, lastResetDay)
            
            // 2. Trigger sync to align remote
            dataSyncManager.triggerSync()
        }
    }

    override suspend fun checkAndResetDailyIfNeeded(userId: String, currentEpochDay: Long): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            // With no local profile, nothing is reset and the call still succeeds.
            val localProfile = profileDao.getProfile(userId)
            
            // Only reset if we have a local profile AND it's from a past epoch day
            if (localProfile != null && localProfile.lastResetDay < currentEpochDay) {
                // For example, lastResetDay 19000 and currentEpochDay 19001 resets and stores
                // 19001. A second call with 19001 then does nothing, because the days are equal.
                Timber.d("Midnight reset triggered: lastResetDay=${localProfile.lastResetDay}, today=$currentEpochDay")
                
                // Reset local state
                profileDao.resetDailyStats(userId, 0L, 0.0, currentEpochDay)

                // The sync is triggered only when a reset actually happened.
                dataSyncManager.triggerSync()
            }
        }
    }
}
