/*
 * Grants and reads quest and spin-wheel rewards by combining Supabase Postgrest tables and RPCs
 * with local DAOs and hardcoded config lists. Each claim checks the offline-earning guard, records
 * the claim remotely, then credits coins or inventory locally, writes an unsynced transaction, and
 * triggers a sync. Reads either call the backend and fall back to safe defaults, or use the local
 * cache and then ConfigConstants when the cache is empty. Spin counts live on the backend and are
 * reached through the get_or_reset_user_spins RPC, which the reads and the ad-spin increment both
 * call.
 */
package com.quavenia.steprize.core.network.repository

import com.quavenia.steprize.core.common.DataSyncManager
import com.quavenia.steprize.core.common.guard.SessionExpiryGuard
import com.quavenia.steprize.core.database.dao.ProfileDao
import com.quavenia.steprize.core.database.dao.QuestDao
import com.quavenia.steprize.core.database.dao.TransactionDao
import com.quavenia.steprize.core.database.dao.UserInventoryDao
import com.quavenia.steprize.core.database.dao.WheelRewardDao
import com.quavenia.steprize.core.database.entity.TransactionEntity
import com.quavenia.steprize.core.database.entity.UserInventoryEntity
import com.quavenia.steprize.core.model.ConfigConstants
import com.quavenia.steprize.core.model.Quest
import com.quavenia.steprize.core.model.UserSpins
import com.quavenia.steprize.core.model.WheelReward
import com.quavenia.steprize.core.model.repository.ActivityRepository
import com.quavenia.steprize.core.model.repository.ProfileRepository
import com.quavenia.steprize.core.network.dto.QuestIdDto
import com.quavenia.steprize.core.network.dto.UserSpinsDto
import com.quavenia.steprize.core.network.dto.UserSpinsUpdateDto
import com.quavenia.steprize.core.network.dto.WheelRewardDto
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import timber.log.Timber

/**
 * Suppresses the lint warning because several methods below catch plain Exception so they can fall
 * back to cached or hardcoded data.
 */
@Suppress("TooGenericExceptionCaught")
class ActivityRepositoryImpl(
    private val supabaseClient: SupabaseClient,
    private val profileDao: ProfileDao,
    private val transactionDao: TransactionDao,
    private val questDao: QuestDao,
    private val userInventoryDao: UserInventoryDao,
    private val wheelRewardDao: WheelRewardDao,
    private val profileRepository: ProfileRepository,
    private val dataSyncManager: DataSyncManager,
    private val sessionExpiryGuard: SessionExpiryGuard,
) : ActivityRepository {

    override suspend fun claimQuestReward(userId: String, quest: Quest): Result<Unit> = withContext(Dispatchers.IO) {
        // The guard is checked before runCatching, so a denied claim returns the
        // RECONNECT_REQUIRED failure without touching the network or local data.
        if (!sessionExpiryGuard.canEarnCoinsOffline()) {
            return@withContext Result.failure(Exception("RECONNECT_REQUIRED"))
        }
        // The remote upsert runs first, so if it throws, runCatching returns a failure and no
        // local coins or transaction are written.
        runCatching {
            val now = Instant.now().toString()

            // Record completion in network
            supabaseClient.postgrest.from("user_quests").upsert(listOf(buildJsonObject {
                put("user_id", userId)
                put("quest_id", quest.id)
                put("completed_at", now)
            })) {
                // With this conflict target, claiming the same quest again overwrites completed_at
                // for that user and quest pair instead of inserting a second row.
                onConflict = "user_id,quest_id"
            }

            // Update local coins
            profileRepository.addCoins(userId, quest.rewardCoins)
            // The transaction is stored with isSynced = false, and the sync triggered below runs
            // after the coins and this row are written locally.
            transactionDao.insertTransactions(
                listOf(
                    TransactionEntity(
                        id = UUID.randomUUID().toString(),
                        userId = userId,
                        amount = quest.rewardCoins,
                        type = "EARNING",
                        description = "Quest Reward: ${quest.title}",
                        createdAt = System.currentTimeMillis(),
                        isSynced = false
                    )
                )
            )

            // Trigger a data sync
            dataSyncManager.triggerSync()
        }
    }

    override suspend fun claimWheelReward(userId: String, rewardId: String, spinType: String): Result<Unit> = withContext(Dispatchers.IO) {
        if (!sessionExpiryGuard.canEarnCoinsOffline()) {
            return@withContext Result.failure(Exception("RECONNECT_REQUIRED"))
        }
        runCatching {
            // Find the reward from cache or config
            val reward = findWheelReward(rewardId)

            // Only whether this call succeeds matters, because its result is never read. A throw
            // skips all local granting.
            supabaseClient.postgrest.rpc("perform_wheel_spin", buildJsonObject {
                put("p_user_id", userId)
                put("p_spin_type", spinType)
            })

            // The when has no else branch. A COIN reward with amount 0 or less, or any other type,
            // grants nothing locally, but sync is still triggered.
            when {
                reward.type == "COIN" && reward.amount > 0 -> {
                    profileRepository.addCoins(userId, reward.amount)
                    transactionDao.insertTransactions(
                        listOf(
                            TransactionEntity(
                                id = UUID.randomUUID().toString(),
                                userId = userId,
                                amount = reward.amount,
                                type = "EARNING",
                                description = "Wheel Reward: ${reward.name}",
                                createdAt = System.currentTimeMillis(),
                                isSynced = false
                            )
                        )
                    )
                }
                reward.type == "SHOE" -> {
                    // A missing shoeConfigId, or one not in HARDCODED_SHOES, falls back to
                    // nitro_starter. If that entry is also missing, shoe is null and nothing is
                    // inserted.
                    val shoeConfigId = reward.shoeConfigId ?: "nitro_starter"
                    val shoe = ConfigConstants.HARDCODED_SHOES.find { it.id == shoeConfigId }
                        ?: ConfigConstants.HARDCODED_SHOES.find { it.id == "nitro_starter" }
                    if (shoe != null) {
                        val now = System.currentTimeMillis()
                        // Only nitro_starter gets an expiry: 1800000 ms is 30 minutes after
                        // acquisition. Every other shoe has no expiry.
                        val expiry = if (shoe.id == "nitro_starter") now + 1800000L else null
                        userInventoryDao.insertInventory(
                            listOf(
                                UserInventoryEntity(
                                    id = UUID.randomUUID().toString(),
                                    userId = userId,
                                    shoeId = shoe.id,
                                    currentDurability = 100,
                                    acquiredAt = now,
                                    expiresAt = expiry,
                                    isActive = false,
                                    lastModified = now
                                )
                            )
                        )
                    }
                }
            }

            dataSyncManager.triggerSync()
            // Makes the lambda's result Unit, so the return type is Result<Unit> whatever
            // triggerSync returns.
            Unit
        }
    }

    /**
     * Looks up the reward in the cache snapshot first, then in the hardcoded list. A cache read
     * error is turned into null so the config list is still tried, and the method throws only if
     * the id is in neither.
     */
    private suspend fun findWheelReward(rewardId: String): WheelReward {
        val fromCache = try {
            wheelRewardDao.getWheelRewardsFlow().first()
                .find { it.id == rewardId }
                ?.toDomain()
        } catch (e: Exception) {
            null
        }
        return fromCache
            ?: ConfigConstants.HARDCODED_WHEEL_REWARDS.find { it.id == rewardId }
            ?: throw Exception("Reward not found")
    }

    override suspend fun getActiveQuests(): Result<List<Quest>> = withContext(Dispatchers.IO) {
        try {
            // The call takes the current emission of the flow. An empty cache or a read error both
            // yield HARDCODED_QUESTS, so this method never returns a failure.
            val cached = questDao.getQuestsFlow().first().map { it.toDomain() }
            Result.success(cached.ifEmpty { ConfigConstants.HARDCODED_QUESTS })
        } catch (e: Exception) {
            Result.success(ConfigConstants.HARDCODED_QUESTS)
        }
    }

    override suspend fun getCompletedQuestIds(userId: String): Result<Set<String>> = withContext(Dispatchers.IO) {
        runCatching {
            // The date comes from the device time zone as an ISO local date string, so the
            // backend's "today" follows the phone's zone.
            val todayStr = ZonedDateTime.now(ZoneId.systemDefault()).toLocalDate().toString()
            val rpcResult = supabaseClient.postgrest
                .rpc("get_completed_quest_ids_today", mapOf("p_user_id" to userId, "p_today" to todayStr))
                .decodeList<QuestIdDto>()
            rpcResult.map { it.questId }.toSet()
        }
    }

    override suspend fun getUserSpins(userId: String): Result<UserSpins> = withContext(Dispatchers.IO) {
        // This is computed outside runCatching so the fallback below can stamp the same date.
        val todayStr = ZonedDateTime.now(ZoneId.systemDefault()).toLocalDate().toString()
        runCatching {
            val dto = supabaseClient.postgrest
                .rpc("get_or_reset_user_spins", mapOf("p_user_id" to userId, "p_today" to todayStr))
                .decodeList<UserSpinsDto>()
                .first()
            UserSpins(
                userId = dto.userId,
                spinsAvailable = dto.spinsAvailable,
                lastAdWatched = dto.lastAdWatched?.let { Instant.parse(it).toEpochMilli() },
                totalSpinsUsed = dto.totalSpinsUsed,
                lastSpinDate = dto.lastSpinDate,
                dailyFreeSpinUsed = dto.dailyFreeSpinUsed,
                dailyAdSpinsCount = dto.dailyAdSpinsCount,
                lastAdWatchTime = dto.lastAdWatchTime?.let { Instant.parse(it).toEpochMilli() }
            )
        }.getOrElse { e ->
            Timber.e("Error fetching user spins, using local fallback")
            // The error message is lowercased and matched against known auth-token failure
            // phrases. Only those errors clear the session, and a failure while clearing is
            // swallowed by runCatching.
            val msg = e.message?.lowercase() ?: ""
            if (msg.contains("invalid refresh token") || msg.contains("already used") || msg.contains("invalid_grant") || msg.contains("session_not_found")) {
                runCatching {
                    supabaseClient.auth.clearSession()
                    Timber.i("Cleared stale Supabase session")
                }
            }
            // The fallback shows no spins available: 0 spins, the daily free spin already used,
            // and an ad count of 3. It is wrapped in success, so callers never see a failure from
            // this method.
            UserSpins(
                userId = userId,
                spinsAvailable = 0,
                lastAdWatched = null,
                totalSpinsUsed = 0,
                lastSpinDate = todayStr,
                dailyFreeSpinUsed = true,
                dailyAdSpinsCount = 3,
                lastAdWatchTime = null
            )
        }.let { Result.success(it) }
    }

    override suspend fun getWheelRewards(): Result<List<WheelReward>> = withContext(Dispatchers.IO) {
        try {
            val remoteRewards = supabaseClient.postgrest
                .from("wheel_rewards")
                .select()
                .decodeList<WheelRewardDto>()

            // An empty remote list is treated like a failure: it falls through to the cache and
            // leaves the cache unchanged. A non-empty list replaces the whole cache, and the
            // result is mapped from the same entities that were stored.
            if (remoteRewards.isNotEmpty()) {
                val entities = remoteRewards.map { it.toEntity() }
                wheelRewardDao.clearAndInsert(entities)
                return@withContext Result.success(entities.map { it.toDomain() })
            }
        } catch (e: Exception) {
            Timber.w("WheelRewards remote fetch failed, using cache: ${e.message}")
        }

        val cached = try {
            wheelRewardDao.getWheelRewardsFlow().first().map { it.toDomain() }
        } catch (e: Exception) {
            emptyList()
        }
        // The resulting order of preference is remote rows, then cached rows, then
        // HARDCODED_WHEEL_REWARDS. This method also always returns success.
        Result.success(cached.ifEmpty { ConfigConstants.HARDCODED_WHEEL_REWARDS })
    }

    override suspend fun incrementAdSpin(userId: String): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val todayStr = ZonedDateTime.now(ZoneId.systemDefault()).toLocalDate().toString()
            val nowIso = Instant.now().toString()
            // The spins row is read through the reset RPC first, so the count below starts from
            // the backend's reset state for today.
            val current = supabaseClient.postgrest
                .rpc("get_or_reset_user_spins", mapOf("p_user_id" to userId, "p_today" to todayStr))
                .decodeList<UserSpinsDto>()
                .first()

            // For example, if lastSpinDate is today and dailyAdSpinsCount is 2, the new value is
            // 3. If the date differs, the count restarts at 1. No upper limit is checked here.
            val nextDailyUsed = if (current.lastSpinDate == todayStr) current.dailyAdSpinsCount + 1 else 1

            supabaseClient.postgrest.from("user_spins").upsert(
                listOf(
                    UserSpinsUpdateDto(
                        userId = userId,
                        dailyAdSpinsCount = nextDailyUsed,
                        lastAdWatchTime = nowIso,
                        lastSpinDate = todayStr
                    )
                )
            )
            // Makes the lambda's result Unit, so the result is Result<Unit> rather than the
            // upsert's return value.
            Unit
        }
    }
}
