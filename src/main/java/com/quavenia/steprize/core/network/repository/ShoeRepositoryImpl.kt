/*
 * Manages the user's shoe catalog, shoe inventory, active-shoe choice and step earnings. Local
 * DAOs hold the working data, and every mutating method writes there first and then calls
 * dataSyncManager.triggerSync. syncInventoryWithNoRetry pulls the user_inventory table through
 * Supabase postgrest, merges it into the local rows and writes a JSON snapshot into
 * PreferenceManager. getActiveShoe reads that snapshot when the DAO lookup fails or finds nothing,
 * and calculateAndCreditEarnings builds on getActiveShoe to credit coins, queue a pending mutation
 * and log a transaction. Most public suspend methods switch to Dispatchers.IO and turn thrown
 * errors into Result.failure instead of rethrowing.
 */
package com.quavenia.steprize.core.network.repository

import com.quavenia.steprize.core.common.DataSyncManager
import com.quavenia.steprize.core.common.PreferenceManager
import com.quavenia.steprize.core.common.guard.SessionExpiryGuard
import com.quavenia.steprize.core.database.dao.PendingMutationDao
import com.quavenia.steprize.core.database.dao.ProfileDao
import com.quavenia.steprize.core.database.dao.ShoeDao
import com.quavenia.steprize.core.database.dao.TransactionDao
import com.quavenia.steprize.core.database.dao.UserInventoryDao
import com.quavenia.steprize.core.database.entity.PendingMutationEntity
import com.quavenia.steprize.core.database.entity.ProfileEntity
import com.quavenia.steprize.core.database.entity.TransactionEntity
import com.quavenia.steprize.core.database.entity.UserInventoryEntity
import com.quavenia.steprize.core.model.ConfigConstants
import com.quavenia.steprize.core.model.Shoe
import com.quavenia.steprize.core.model.UserInventoryItem
import com.quavenia.steprize.core.model.repository.ProfileRepository
import com.quavenia.steprize.core.model.repository.ShoeRepository
import com.quavenia.steprize.core.network.dto.UserInventoryDto
import com.quavenia.steprize.core.network.mutation.SequenceGenerator
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import org.json.JSONArray

/**
 * ShoeRepository backed by the local shoe, inventory, profile, transaction and pending-mutation
 * DAOs, with Supabase for remote inventory and PreferenceManager for the cache and the chrono
 * boost counters.
 */
class ShoeRepositoryImpl(
    private val shoeDao: ShoeDao,
    private val userInventoryDao: UserInventoryDao,
    private val profileDao: ProfileDao,
    private val transactionDao: TransactionDao,
    @Suppress("unused") private val profileRepository: ProfileRepository,
    private val dataSyncManager: DataSyncManager,
    private val supabaseClient: SupabaseClient,
    private val preferenceManager: PreferenceManager,
    private val sessionExpiryGuard: SessionExpiryGuard,
    private val pendingMutationDao: PendingMutationDao,
    private val sequenceGenerator: SequenceGenerator,
) : ShoeRepository {

    private val repositoryScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // ═══════════════════════════════════════════════════════════════════════════════
    // INVENTORY CACHING
    // ═══════════════════════════════════════════════════════════════════════════════

    private fun cacheInventory(items: List<UserInventoryItem>) {
        // Writes each inventory item as a JSON object with its shoe nested inside, so the cache
        // can rebuild the full Shoe without a catalog lookup. The key names here must match the
        // keys that loadInventoryFromCache and tryFallbackParse read. Nullable fields such as
        // activatedAt or expiresAt are written as JSON null, not left out.
        val jsonArray = buildJsonArray {
            items.forEach { item ->
                add(buildJsonObject {
                    put("id", item.id)
                    put("userId", item.userId)
                    put("currentDurability", item.currentDurability)
                    put("acquiredAt", item.acquiredAt)
                    put("activatedAt", item.activatedAt)
                    put("isActive", item.isActive)
                    put("expiresAt", item.expiresAt)
                    put("dailyUsesCount", item.dailyUsesCount)
                    put("lastUseDay", item.lastUseDay)
                    put("totalUsesCount", item.totalUsesCount)
                    put("shoe", buildJsonObject {
                        put("id", item.shoe.id)
                        put("name", item.shoe.name)
                        put("type", item.shoe.type)
                        put("durability", item.shoe.durability)
                        put("efficiencyMultiplier", item.shoe.efficiencyMultiplier)
                        put("basePrice", item.shoe.basePrice)
                        put("imageUrl", item.shoe.imageUrl)
                        put("adCost", item.shoe.adCost)
                        put("fiatPrice", item.shoe.fiatPrice)
                    })
                })
            }
        }
        // Overwrites the whole previous snapshot; nothing is merged with the earlier cache.
        preferenceManager.setCachedInventoryJson(jsonArray.toString())
    }

    /**
     * Returns null when nothing is cached. Otherwise it makes two passes over the same array: the
     * first builds the Shoe list, the second builds the items and pairs each with shoes[index].
     * Required keys are read with !!, so a missing key throws and the fallback parser is tried.
     * Optional keys get defaults: adCost 0, isActive false, the use counters 0, and lastUseDay 0L.
     */
    internal fun loadInventoryFromCache(): List<UserInventoryItem>? {
        val jsonString = preferenceManager.getCachedInventoryJson() ?: return null
        return try {
            val jsonElement = Json.parseToJsonElement(jsonString)
            jsonElement.jsonArray.map { element ->
                val obj = element.jsonObject
                // A missing "shoe" object throws a NullPointerException here, which the catch
                // below handles.
                val shoeObj = obj["shoe"]!!.jsonObject
                Shoe(
                    id = shoeObj["id"]!!.jsonPrimitive.content,
                    name = shoeObj["name"]!!.jsonPrimitive.content,
                    type = shoeObj["type"]!!.jsonPrimitive.content,
                    durability = shoeObj["durability"]!!.jsonPrimitive.int,
                    efficiencyMultiplier = shoeObj["efficiencyMultiplier"]!!.jsonPrimitive.double,
                    basePrice = shoeObj["basePrice"]!!.jsonPrimitive.double,
                    imageUrl = shoeObj["imageUrl"]?.jsonPrimitive?.contentOrNull,
                    adCost = shoeObj["adCost"]?.jsonPrimitive?.intOrNull ?: 0,
                    fiatPrice = shoeObj["fiatPrice"]?.jsonPrimitive?.doubleOrNull
                )
            }.let { shoes ->
                jsonElement.jsonArray.mapIndexed { index, element ->
                    val obj = element.jsonObject
                    // The index pairing holds because both passes map over the same parsed array
                    // in the same order.
                    UserInventoryItem(
                        id = obj["id"]!!.jsonPrimitive.content,
                        userId = obj["userId"]!!.jsonPrimitive.content,
                        shoe = shoes[index],
                        currentDurability = obj["currentDurability"]!!.jsonPrimitive.int,
                        acquiredAt = obj["acquiredAt"]!!.jsonPrimitive.long,
                        activatedAt = obj["activatedAt"]?.jsonPrimitive?.longOrNull,
                        isActive = obj["isActive"]?.jsonPrimitive?.booleanOrNull ?: false,
                        expiresAt = obj["expiresAt"]?.jsonPrimitive?.longOrNull,
                        dailyUsesCount = obj["dailyUsesCount"]?.jsonPrimitive?.intOrNull ?: 0,
                        lastUseDay = obj["lastUseDay"]?.jsonPrimitive?.longOrNull ?: 0L,
                        totalUsesCount = obj["totalUsesCount"]?.jsonPrimitive?.intOrNull ?: 0
                    )
                }
            }
        } catch (e: Exception) {
            // Try fallback manual parsing if kotlinx fails
            timber.log.Timber.w("Failed to parse cached inventory with kotlinx, trying fallback")
            // The result of the org.json parser becomes the result, so a cache that neither parser
            // can read gives null.
            tryFallbackParse(jsonString)
        }
    }

    @Suppress("CognitiveComplexMethod", "NestedBlockDepth")
    private fun tryFallbackParse(jsonString: String): List<UserInventoryItem>? {
        return try {
            val jsonArray = JSONArray(jsonString)
            val items = mutableListOf<UserInventoryItem>()
            for (i in 0 until jsonArray.length()) {
                val obj = jsonArray.getJSONObject(i)
                val shoeObj = obj.getJSONObject("shoe")

                items.add(
                    UserInventoryItem(
                        id = obj.getString("id"),
                        userId = obj.getString("userId"),
                        shoe = Shoe(
                            id = shoeObj.getString("id"),
                            name = shoeObj.getString("name"),
                            type = shoeObj.getString("type"),
                            durability = shoeObj.getInt("durability"),
                            efficiencyMultiplier = shoeObj.getDouble("efficiencyMultiplier"),
                            basePrice = shoeObj.getDouble("basePrice"),
                            imageUrl = if (shoeObj.has("imageUrl")) {
                                // The has() check keeps a missing key at null without going
                                // through optString.
                                shoeObj.optString("imageUrl", null)
                            } else {
                                null
                            },
                            adCost = shoeObj.optInt("adCost", 0),
                            fiatPrice = if (shoeObj.has("fiatPrice")) {
                                // -1.0 is the default when the value cannot be read as a number,
                                // and any negative result, that default included, becomes null.
                                val d = shoeObj.optDouble("fiatPrice", -1.0)
                                if (d < 0) {
                                    null
                                } else {
                                    d
                                }
                            } else {
                                null
                            }
                        ),
                        currentDurability = obj.getInt("currentDurability"),
                        acquiredAt = obj.getLong("acquiredAt"),
                        activatedAt = if (obj.has("activatedAt") && !obj.isNull("activatedAt")) {
                            obj.getLong("activatedAt")
                        } else {
                            null
                        },
                        isActive = obj.optBoolean("isActive", false),
                        expiresAt = if (obj.has("expiresAt") && !obj.isNull("expiresAt")) {
                            obj.getLong("expiresAt")
                        } else {
                            null
                        },
                        dailyUsesCount = obj.optInt("dailyUsesCount", 0),
                        lastUseDay = obj.optLong("lastUseDay", 0L),
                        totalUsesCount = obj.optInt("totalUsesCount", 0)
                    )
                )
            }
            items
        } catch (e: Exception) {
            timber.log.Timber.w("Failed to parse cached inventory (fallback)")
            null
        }
    }

    /**
     * Performs a single sync pass that throws on any network or decode error, so syncInventory and
     * retrySyncInventory decide how failures are reported. It fetches every remote row for the
     * user, removes local rows that vanished remotely, upserts remote rows that are newer or
     * differ, and then caches the remote list.
     */
    internal suspend fun syncInventoryWithNoRetry(userId: String) {
        val remoteItems = supabaseClient.postgrest["user_inventory"].select {
            filter {
                eq("user_id", userId)
            }
        }.decodeList<UserInventoryDto>()
        val remoteIds = remoteItems.map { it.id }

        // first() takes one snapshot of the Flow, and that snapshot serves both the deletion pass
        // and the merge pass.
        val localItems =
            userInventoryDao.getUserInventoryFlow(userId).first()
        // Synced local items that are gone remotely were deleted on the server
        localItems.forEach {
            // Only rows flagged isSynced are deleted. A local row that was never uploaded is
            // missing remotely too, but it survives because its flag is false.
            if (!remoteIds.contains(it.inventory.id) && it.inventory.isSynced) {
                userInventoryDao.deleteShoe(it.inventory.id)
            }
        }

        remoteItems.forEach { dto ->
            val local = localItems.find { localItem -> localItem.inventory.id == dto.id }
            // A newer local copy wins over the remote one
            if (local == null || (dto.lastModified ?: 0L) >= local.inventory.lastModified) {
                // expiresAt arrives as an ISO-8601 instant string. A string that cannot be parsed
                // becomes null, meaning no expiry.
                val expiresAtLong = try {
                    dto.expiresAt?.let { Instant.parse(it).toEpochMilli() }
                } catch (_: Throwable) {
                    null
                }

                // Compares only the mutable usage fields. A remote change limited to lastUseDay,
                // acquiredAt or shoeId does not by itself cause a write.
                val isModified = local == null || (
                    local.inventory.currentDurability != dto.currentDurability ||
                    local.inventory.isActive != dto.isActivated ||
                    local.inventory.activatedAt != dto.activatedAt ||
                    local.inventory.expiresAt != expiresAtLong ||
                    local.inventory.dailyUsesCount != dto.dailyUsesCount ||
                    local.inventory.totalUsesCount != dto.totalUsesCount
                )

                // return@forEach acts as a continue for this DTO, skipping the write when nothing
                // changed.
                if (!isModified) return@forEach

                // Rows from the server are stored with isSynced = true. When the server sent no
                // lastModified, the current time is stamped instead.
                userInventoryDao.insertInventory(
                    listOf(
                        UserInventoryEntity(
                            id = dto.id,
                            userId = dto.userId,
                            shoeId = dto.shoeId,
                            currentDurability = dto.currentDurability,
                            acquiredAt = dto.toDomain().acquiredAt,
                            activatedAt = dto.activatedAt,
                            expiresAt = expiresAtLong,
                            isActive = dto.isActivated,
                            dailyUsesCount = dto.dailyUsesCount,
                            lastUseDay = dto.lastUseDay,
                            totalUsesCount = dto.totalUsesCount,
                            isSynced = true,
                            lastModified = dto.lastModified ?: System.currentTimeMillis()
                        )
                    )
                )
            }
        }
        // The cache list is built from every remote row, including those whose newer local copy
        // was kept above, so the snapshot reflects the server. Each shoe is resolved from the
        // local shoe table first, then from ConfigConstants.HARDCODED_SHOES, then from a
        // placeholder that uses the shoeId as id and name, type "walker", durability 100,
        // multiplier 1.0 and price 0.0.
        val updatedItems =
            remoteItems.mapNotNull { dto ->
                val shoe =
                    runCatching { shoeDao.getShoe(dto.shoeId)?.toDomain() }.getOrNull()
                        ?: ConfigConstants.HARDCODED_SHOES.find { it.id == dto.shoeId }
                        ?: Shoe(
                            dto.shoeId,
                            dto.shoeId,
                            "walker",
                            100,
                            1.0,
                            0.0,
                            null
                        )
                UserInventoryItem(
                    dto.id,
                    dto.userId,
                    shoe,
                    dto.currentDurability,
                    try {
                        // An acquiredAt value that cannot be parsed becomes 0L instead of failing
                        // the whole sync.
                        java.time.Instant.parse(dto.acquiredAt).toEpochMilli()
                    } catch (_: Throwable) {
                        0L
                    },
                    dto.activatedAt,
                    dto.isActivated,
                    try {
                        dto.expiresAt?.let { java.time.Instant.parse(it).toEpochMilli() }
                    } catch (_: Throwable) {
                        null
                    },
                    dto.dailyUsesCount,
                    dto.lastUseDay,
                    dto.totalUsesCount
                )
            }
        // The cache is written only after every step above succeeds. An exception earlier leaves
        // the previous snapshot in place.
        cacheInventory(updatedItems)
    }

    /**
     * The limit is three activations, counted in PreferenceManager. Example: a stored count of 2
     * passes, is raised to 3, and sets an expiry 30 minutes (1,800,000 ms) from now; the next call
     * fails with the limit message.
     */
    @Suppress("TooGenericExceptionCaught")
    override suspend fun activateChronoBoost(userId: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val count = preferenceManager.getChronoBoostCount()
            if (count >= 3) throw Exception("Daily 2x boost limit reached (3/3)")

            preferenceManager.incrementChronoBoostCount()
            val expiry = System.currentTimeMillis() + 30 * 60 * 1000L
            preferenceManager.setChronoBoostExpiry(expiry)
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Credits coins for a batch of steps. It ensures a profile exists, resets the daily stats on a
     * new day, caps steps and coins per day, and prices the remaining steps with the active shoe.
     * When coins are earned, it updates the balance, queues a pending mutation, records earnings
     * stats and a transaction, and triggers sync. The return value is the amount credited, which
     * may be 0.0.
     */
    @Suppress("TooGenericExceptionCaught", "CognitiveComplexMethod", "LongMethod")
    override suspend fun calculateAndCreditEarnings(userId: String, steps: Long): Result<Double> = withContext(Dispatchers.IO) {
        // Past the offline limit the call still succeeds, but with 0.0, so callers see no coins
        // rather than an error.
        if (!sessionExpiryGuard.canEarnCoinsOffline()) {
            timber.log.Timber.w("Earnings blocked — max offline period exceeded")
            return@withContext Result.success(0.0)
        }
        try {
            val safeSteps = steps
            // Today is an epoch-day number in the device's time zone, which makes the comparison
            // with lastResetDay a plain integer check.
            val today = LocalDate.now(ZoneId.systemDefault()).toEpochDay()

            val activeShoeItem = getActiveShoe(userId)
            // A missing profile is created with zero balances and then read again. If it is still
            // null, the !! below throws into the catch and the call returns a failure.
            val current =
                profileDao.getProfile(userId) ?: run {
                    profileDao.insertOrUpdateProfile(
                        ProfileEntity(
                            id = userId,
                            username = null,
                            totalSteps = 0L,
                            coinBalance = 0.0,
                            level = 1,
                            isPro = false,
                            isSynced = false,
                            lastModified = System.currentTimeMillis()
                        )
                    )
                    profileDao.getProfile(userId)
                }

            // When the last reset was on an earlier day, the daily counters are reset to 0 steps
            // and 0.0 coins, and today is stored. The profile is then read again so the caps below
            // see the reset values.
            if (current!!.lastResetDay < today) profileDao.resetDailyStats(
                userId,
                0L,
                0.0,
                today
            )
            val latestProfile = profileDao.getProfile(userId)!!

            // Daily caps: 10000 steps and 2000 coins
            val stepsRemaining = (10000L - latestProfile.dailySteps).let { if (it < 0) 0L else it }
            val finalSteps = if (safeSteps > stepsRemaining) stepsRemaining else safeSteps

            var earnedAmount = 0.0
            // Without an active shoe, or with no steps left under the cap, nothing is written and
            // the call succeeds with 0.0.
            if (activeShoeItem != null && finalSteps > 0) {
                val efficiency =
                    if (activeShoeItem.shoe.id == "chrono_glass" && preferenceManager.getChronoBoostExpiry() != null) {
                        activeShoeItem.shoe.efficiencyMultiplier * 2.0
                    } else {
                        activeShoeItem.shoe.efficiencyMultiplier
                    }
                // Ten steps make one coin before the multiplier. Example: 500 steps at 1.5 give
                // 75.0. If dailyEarnings is 1,950, the cap leaves 50.0, so 50.0 is credited.
                val raw = (finalSteps / 10.0) * efficiency
                val remainingCap = (2000.0 - latestProfile.dailyEarnings).let { if (it < 0) 0.0 else it }
                earnedAmount = if (raw > remainingCap) remainingCap else raw

                if (earnedAmount > 0) {
                    val ts = System.currentTimeMillis()
                    // addCoinsRaw returns the number of updated rows. Zero means no profile row
                    // was found for the update.
                    val addedRows = profileDao.addCoinsRaw(userId, earnedAmount, ts)
                    // No profile row was updated, so create one holding the earned coins
                    if (addedRows == 0) {
                        profileDao.insertOrUpdateProfile(
                            ProfileEntity(
                                id = userId,
                                username = null,
                                totalSteps = 0L,
                                coinBalance = earnedAmount,
                                level = 1,
                                isPro = false,
                                isSynced = false,
                                lastModified = ts
                            )
                        )
                    }
                    // The credit is queued as a PENDING ADD_COINS mutation whose payload holds the
                    // amount, ordered by the next value from sequenceGenerator.
                    pendingMutationDao.insert(
                        PendingMutationEntity(
                            id = java.util.UUID.randomUUID().toString(),
                            entityType = "PROFILE",
                            entityId = userId,
                            mutationType = "ADD_COINS",
                            payload = buildJsonObject { put("amount", earnedAmount) }.toString(),
                            sequenceNumber = sequenceGenerator.next(),
                            status = "PENDING"
                        )
                    )
                    // The remaining-cap calculation above reads dailyEarnings from the profile on
                    // every call, so the next call sees the amount recorded here.
                    profileDao.updateEarningsStats(
                        userId,
                        earnedAmount
                    )
                    // Adds an EARNING ledger entry with a fresh UUID and the same timestamp as the
                    // balance update. The description names the capped step count and the shoe.
                    transactionDao.insertTransactions(
                        listOf(
                            TransactionEntity(
                                java.util.UUID.randomUUID().toString(),
                                userId,
                                earnedAmount,
                                "EARNING",
                                "Earnings ($finalSteps steps with ${activeShoeItem.shoe.name})",
                                ts,
                                false,
                                ts
                            )
                        )
                    )
                    // Sync is triggered only when a positive amount was actually credited.
                    dataSyncManager.triggerSync()
                }
            }
            Result.success(earnedAmount)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Local expired rows are removed first through cleanup(now). The remote delete then targets
     * the user's rows whose expires_at is at or before the same instant, sent as an ISO-8601
     * string. Only a failure in the local step makes the result a failure.
     */
    @Suppress("TooGenericExceptionCaught")
    override suspend fun deleteExpiredShoes(userId: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val now = System.currentTimeMillis()

            userInventoryDao.cleanup(now)

            try {
                supabaseClient.postgrest["user_inventory"].delete {
                    filter {
                        eq("user_id", userId)
                        lte("expires_at", Instant.ofEpochMilli(now).toString())
                    }
                }
            } catch (_: Exception) {
                // Remote cleanup is best effort; local cleanup already happened
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Resolves the active shoe from the DAO. A DAO exception or a missing row falls back to the
     * first isActive item in the cached snapshot. The item is then rejected if it has expired, if
     * it was never activated, or if it is not chrono_glass, has no expiry and was activated more
     * than 30 minutes ago. Example: activated at 10:00 and checked at 10:31 gives a diff of
     * 1,860,000 ms, above 1,800,000, so the result is null. A chrono_glass item without an expiry
     * is not time-limited here.
     */
    @Suppress("TooGenericExceptionCaught")
    override suspend fun getActiveShoe(userId: String): UserInventoryItem? =
        withContext(Dispatchers.IO) {
            val activeItem =
                try {
                    userInventoryDao
                        .getActiveShoe(userId)
                        ?.toDomain()
                } catch (e: Exception) {
                    null
                }
                    ?: loadInventoryFromCache()?.find { it.isActive }
                    ?: return@withContext null

            val now = System.currentTimeMillis()
            val expiresAt = activeItem.expiresAt

            if (expiresAt != null && now > expiresAt) {
                return@withContext null
            }

            val activatedAt = activeItem.activatedAt ?: return@withContext null

            if (activeItem.shoe.id != "chrono_glass") {
                if (expiresAt == null) {
                    val diff = now - activatedAt
                    // Shoes without an expiry stay active for 30 minutes after activation
                    if (diff > 1800000L) return@withContext null
                }
            }

            activeItem
        }

    /**
     * Reads the expiry that activateChronoBoost stores. The count below is the counter it
     * increments.
     */
    override fun getChronoBoostExpiry(): Long? = preferenceManager.getChronoBoostExpiry()

    override fun getChronoBoostCount(): Int = preferenceManager.getChronoBoostCount()

    /**
     * The local shoe table is tried first, and the hardcoded list is used both when the row is
     * missing and when the DAO throws. The result is null only when the id is in neither place.
     */
    @Suppress("TooGenericExceptionCaught")
    override suspend fun getShoeById(shoeId: String): Shoe? = withContext(Dispatchers.IO) {
        try {
            shoeDao.getShoe(shoeId)?.toDomain() ?: ConfigConstants.HARDCODED_SHOES.find { it.id == shoeId }
        } catch (e: Exception) {
            ConfigConstants.HARDCODED_SHOES.find { it.id == shoeId }
        }
    }

    /**
     * Each database emission is mapped to domain Shoe objects.
     */
    override fun getShoesCatalog(): Flow<List<Shoe>> =
        shoeDao.getShoesCatalogFlow().map { items -> items.map { it.toDomain() } }

    override suspend fun getShoesReadyForRepair(userId: String): List<UserInventoryItem> = withContext(Dispatchers.IO) {
        userInventoryDao.getShoesReadyForRepair(userId).map { it.toDomain() }
    }

    /**
     * distinctUntilChanged compares the mapped lists, so database emissions that produce equal
     * UserInventoryItem lists reach collectors only once.
     */
    override fun getUserInventory(
        userId: String
    ): Flow<List<UserInventoryItem>> =
        userInventoryDao.getUserInventoryFlow(userId).map { items -> items.map { it.toDomain() } }.distinctUntilChanged()

    /**
     * An unknown shoeId fails with NoSuchElementException. Otherwise a new inventory row is
     * inserted with a random UUID, the shoe's catalog durability, inactive state, zeroed usage
     * counters and isSynced false, so the next sync can push it.
     */
    @Suppress("CognitiveComplexMethod", "LongMethod", "ReturnCount", "TooGenericExceptionCaught")
    override suspend fun purchaseShoe(userId: String, shoeId: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val shoe = getShoeById(shoeId) ?: throw NoSuchElementException(shoeId)
                val now = System.currentTimeMillis()
                userInventoryDao.insertInventory(
                    listOf(
                        UserInventoryEntity(
                            id = UUID.randomUUID().toString(),
                            userId = userId,
                            shoeId = shoe.id,
                            currentDurability = shoe.durability,
                            acquiredAt = now,
                            activatedAt = null,
                            expiresAt = null,
                            isActive = false,
                            dailyUsesCount = 0,
                            lastUseDay = 0L,
                            totalUsesCount = 0,
                            isSynced = false,
                            lastModified = now
                        )
                    )
                )
                dataSyncManager.triggerSync()
                Result.success(Unit)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }

    /**
     * Sets the row's durability to a fixed 100, whatever the shoe's catalog durability is, and
     * then triggers sync.
     */
    @Suppress("TooGenericExceptionCaught")
    override suspend fun repairShoe(inventoryId: String, cost: Double): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                userInventoryDao.updateShoeDurability(inventoryId, 100)
                dataSyncManager.triggerSync()
                Result.success(Unit)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }

    /**
     * Runs the sync up to maxRetries times, waiting delayMs between attempts but not after the
     * last one. Example: maxRetries 3 with 1000 ms means at most three attempts and two waits.
     * With maxRetries of 0 or less no attempt runs, and the result is a failure with
     * IllegalStateException.
     */
    @Suppress("TooGenericExceptionCaught")
    override suspend fun retrySyncInventory(
        userId: String,
        maxRetries: Int,
        delayMs: Long
    ): Result<Unit> =
        withContext(Dispatchers.IO) {
            var lastError: Throwable? = null
            repeat(maxRetries) { attempt ->
                try {
                    syncInventoryWithNoRetry(userId)
                    // return@withContext leaves both the repeat loop and the method on the first
                    // success.
                    return@withContext Result.success(Unit)
                } catch (e: Throwable) {
                    lastError = e
                    if (attempt < maxRetries - 1) delay(delayMs)
                }
            }
            Result.failure(lastError ?: IllegalStateException())
        }

    /**
     * Makes one inventory item the only active shoe, after checking its daily limit. nitro_starter
     * allows 5 uses a day and other shoes allow 1. chrono_glass skips the check entirely, and its
     * usage counters are not advanced. The daily count starts again at 1 when lastUseDay is before
     * today. Example: a nitro_starter used 5 times today gives currentDaily 6, which is above 5,
     * so the call fails.
     */
    @Suppress("CognitiveComplexMethod", "LongMethod", "ReturnCount", "TooGenericExceptionCaught")
    override suspend fun setActiveShoe(userId: String, inventoryId: String, activatedAt: Long): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val now = System.currentTimeMillis()
            val today = LocalDate.now(ZoneId.systemDefault()).toEpochDay()

            val inventory = userInventoryDao.getUserInventoryFlow(userId).first()
            // The snapshot comes from the Flow's current value; an id not owned by this user fails
            // here.
            val targetShoe = inventory.find { it.inventory.id == inventoryId } ?: throw Exception("Inventory item not found")
            val shoeId = targetShoe.inventory.shoeId

            val dailyLimit = if (shoeId == "nitro_starter") {
                5
            } else if (shoeId != "chrono_glass") 1 else Int.MAX_VALUE

            if (shoeId != "chrono_glass") {
                val currentDaily = if (targetShoe.inventory.lastUseDay < today) 1 else targetShoe.inventory.dailyUsesCount + 1
                val currentTotal = targetShoe.inventory.totalUsesCount + 1
                if (currentDaily > dailyLimit) throw Exception("Daily usage limit reached ($dailyLimit)")
                if (currentTotal > Int.MAX_VALUE) throw Exception("Total usage limit reached (${Int.MAX_VALUE})")
            }

            // Every shoe is deactivated before the upsert, so only the target ends up active.
            // Reversing the order would clear the new activation.
            userInventoryDao.deactivateAllShoes(userId)
            val inv = targetShoe.inventory
            // The row is rewritten from the pre-deactivation snapshot, with the caller's
            // activatedAt, isActive true and isSynced false. The usage fields repeat the counting
            // rules from the check above.
            userInventoryDao.insertInventory(
                listOf(
                    inv.copy(
                        activatedAt = activatedAt,
                        isActive = true,
                        dailyUsesCount = if (shoeId == "chrono_glass") 0 else if (inv.lastUseDay < today) 1 else inv.dailyUsesCount + 1,
                        lastUseDay = if (shoeId == "chrono_glass") inv.lastUseDay else today,
                        totalUsesCount = if (shoeId == "chrono_glass") inv.totalUsesCount else inv.totalUsesCount + 1,
                        isSynced = false,
                        lastModified = now
                    )
                )
            )
            dataSyncManager.triggerSync()
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Makes a single sync attempt and turns any error into a failure Result.
     */
    @Suppress("TooGenericExceptionCaught")
    override suspend fun syncInventory(userId: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                syncInventoryWithNoRetry(userId)
                Result.success(Unit)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }

    /**
     * Stores the given durability through the DAO's repair-status update and then triggers sync.
     */
    @Suppress("TooGenericExceptionCaught")
    override suspend fun updateShoeRepairStatus(inventoryId: String, newDurability: Int): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                userInventoryDao.updateShoeRepairStatus(inventoryId, newDurability)
                dataSyncManager.triggerSync()
                Result.success(Unit)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
}
