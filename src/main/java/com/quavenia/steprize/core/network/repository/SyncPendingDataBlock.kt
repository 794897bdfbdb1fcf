package com.quavenia.steprize.core.network.repository

import com.quavenia.steprize.core.database.entity.ProfileEntity
import com.quavenia.steprize.core.network.dto.ProfileDto
import com.quavenia.steprize.core.network.dto.ProfileUpdateDto
import com.quavenia.steprize.core.network.dto.TransactionDto
import com.quavenia.steprize.core.network.dto.UserGiftBoxDto
import com.quavenia.steprize.core.network.dto.UserInventoryInsertDto

import io.ktor.http.HeadersBuilder

import java.time.Instant
import java.util.LinkedHashMap
import java.util.UUID

import kotlin.reflect.typeOf

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

import timber.log.Timber

import unnamed.AuthClient
import unnamed.Database
import unnamed.DatabaseAccess
import unnamed.DatabaseConfig
import unnamed.DatabaseImpl
import unnamed.FilterBuilder
import unnamed.KTypeSerializer
import unnamed.RequestExecutor
import unnamed.RequestParams
import unnamed.ReturnMode
import unnamed.SelectRequest
import unnamed.UpsertRequest

internal class SyncPendingDataBlock(
    private val impl: ProfileRepositoryImpl,
    private val auth: AuthClient,
    private val scope: CoroutineScope
) {
    suspend fun invokeSuspend() {
        impl.processPendingMutations()

        val unsyncedProfiles = impl.profileDao.getUnsyncedProfiles()
        if (unsyncedProfiles.isNotEmpty()) {
            try {
                val query = DatabaseAccess.database(impl.supabaseClient).get("profiles")
                val dtos = unsyncedProfiles.map { entity ->
                    ProfileUpdateDto(
                        id = entity.id,
                        adViewsWatched = entity.adViewsWatched,
                        dailyEarnings = entity.dailyEarnings,
                        lastResetDay = entity.lastResetDay,
                        username = entity.username,
                        avatarUrl = entity.avatarUrl,
                        isPro = entity.isPro,
                        lastModified = entity.lastModified,
                        dailyNitroCount = entity.dailyNitroCount,
                        lastNitroDay = entity.lastNitroDay,
                        lastFreeSpinDay = entity.lastFreeSpinDay
                    )
                }
                val serializer = (query.database() as DatabaseImpl).serializer() as KTypeSerializer
                val jsonBodyStr = serializer.encode(typeOf<List<ProfileUpdateDto>>(), dtos)
                val body = Json.decodeFromString<JsonElement>(jsonBodyStr).jsonArray
                ((query.database() as DatabaseImpl).config as DatabaseConfig).propertyConversion()
                val params = LinkedHashMap<String, List<String>>()
                val headers = HeadersBuilder()
                // Only the keys present in the encoded rows are sent as columns
                val columns = body.map { it.jsonObject.keys }.flatten().distinct()
                if (columns.isNotEmpty()) {
                    params["columns"] = listOf(columns.joinToString(","))
                }
                val request = UpsertRequest(
                    true,
                    ReturnMode.MINIMAL,
                    body,
                    RequestParams.from(params),
                    query.schemaName(),
                    headers.build()
                )
                RequestExecutor.execute(query.database(), query.tableName(), request)
                for (entity in unsyncedProfiles) {
                    impl.profileDao.markAsSynced(entity.id)
                }
            } catch (e: Exception) {
                val message = e.message?.lowercase() ?: ""
                Timber.e("Batch profile sync failed: ${e.message}")
                if (message.contains("42501")) {
                    Timber.e("RLS Violation: Ensure auth.uid() matches")
                }
                if (message.contains("23505") ||
                    message.contains("unique constraint") ||
                    message.contains("duplicate key")
                ) {
                    Timber.w("Unique constraint violation \u2014 pulling server state for each unsynced profile")
                    // Replace each conflicting local profile with the server's copy
                    for (entity in unsyncedProfiles) {
                        scope.runCatching {
                            val query = DatabaseAccess.database(impl.supabaseClient).get("profiles")
                            val conversion =
                                ((query.database() as DatabaseImpl).config as DatabaseConfig).propertyConversion()
                            val params = LinkedHashMap<String, List<String>>()
                            val headers = HeadersBuilder()
                            FilterBuilder(conversion, params).whereEquals(entity.id, "id")
                            params["select"] = listOf("*")
                            val request = SelectRequest(
                                RequestParams.from(params),
                                query.schemaName(),
                                headers.build()
                            )
                            val result = RequestExecutor.execute(query.database(), query.tableName(), request)
                            val serializer = (result.database() as DatabaseImpl).serializer() as KTypeSerializer
                            val dto = (serializer.decode(typeOf<List<ProfileDto>>(), result.body()) as List<ProfileDto>).first()
                            impl.profileDao.insertOrUpdateProfile(
                                ProfileEntity.fromDomain(dto.toDomain()).copy(isSynced = true)
                            )
                            Timber.d("Local profile ${entity.id} reverted to server state")
                        }
                    }
                }
            }
        }

        if (auth.currentUserOrNull() != null) {
            val unsyncedTx = impl.transactionDao.getUnsyncedTransactions()
            if (unsyncedTx.isNotEmpty()) {
                try {
                    val query = DatabaseAccess.database(impl.supabaseClient).get("transactions")
                    val dtos = unsyncedTx.map { entity ->
                        val isoDate = Instant.ofEpochMilli(entity.createdAt).toString()
                        TransactionDto(
                            id = entity.id,
                            userId = entity.userId,
                            amount = entity.amount,
                            type = entity.type,
                            description = entity.description,
                            createdAt = isoDate
                        )
                    }
                    val serializer = (query.database() as DatabaseImpl).serializer() as KTypeSerializer
                    val jsonBodyStr = serializer.encode(typeOf<List<TransactionDto>>(), dtos)
                    val body = Json.decodeFromString<JsonElement>(jsonBodyStr).jsonArray
                    ((query.database() as DatabaseImpl).config as DatabaseConfig).propertyConversion()
                    val params = LinkedHashMap<String, List<String>>()
                    val headers = HeadersBuilder()
                    val columns = body.map { it.jsonObject.keys }.flatten().distinct()
                    if (columns.isNotEmpty()) {
                        params["columns"] = listOf(columns.joinToString(","))
                    }
                    val request = UpsertRequest(
                        true,
                        ReturnMode.MINIMAL,
                        body,
                        RequestParams.from(params),
                        query.schemaName(),
                        headers.build()
                    )
                    RequestExecutor.execute(query.database(), query.tableName(), request)
                    for (entity in unsyncedTx) {
                        impl.transactionDao.markAsSynced(entity.id)
                    }
                } catch (e: Exception) {
                    Timber.e("Batch transaction sync failed: ${e.message}")
                }
            }
        }

        val unsyncedInventory = impl.userInventoryDao.getUnsyncedInventory()
        if (unsyncedInventory.isNotEmpty()) {
            try {
                val query = DatabaseAccess.database(impl.supabaseClient).get("user_inventory")
                val dtos = unsyncedInventory.map { entity ->
                    val acquiredIso = Instant.ofEpochMilli(entity.acquiredAt).toString()
                    val expiresIso =
                        entity.expiresAt?.let { Instant.ofEpochMilli(it).toString() }
                    UserInventoryInsertDto(
                        id = entity.id,
                        userId = entity.userId,
                        shoeId = entity.shoeId,
                        currentDurability = entity.currentDurability,
                        acquiredAt = acquiredIso,
                        expiresAt = expiresIso,
                        isActive = entity.isActive,
                        isEquipped = entity.isActive,
                        activatedAt = entity.activatedAt,
                        dailyUsesCount = entity.dailyUsesCount,
                        lastUseDay = entity.lastUseDay,
                        totalUsesCount = entity.totalUsesCount
                    )
                }
                val serializer = (query.database() as DatabaseImpl).serializer() as KTypeSerializer
                val jsonBodyStr = serializer.encode(typeOf<List<UserInventoryInsertDto>>(), dtos)
                val body = Json.decodeFromString<JsonElement>(jsonBodyStr).jsonArray
                ((query.database() as DatabaseImpl).config as DatabaseConfig).propertyConversion()
                val params = LinkedHashMap<String, List<String>>()
                val headers = HeadersBuilder()
                val columns = body.map { it.jsonObject.keys }.flatten().distinct()
                if (columns.isNotEmpty()) {
                    params["columns"] = listOf(columns.joinToString(","))
                }
                val request = UpsertRequest(
                    true,
                    ReturnMode.MINIMAL,
                    body,
                    RequestParams.from(params),
                    query.schemaName(),
                    headers.build()
                )
                RequestExecutor.execute(query.database(), query.tableName(), request)
                for (entity in unsyncedInventory) {
                    impl.userInventoryDao.markAsSynced(entity.id)
                }
            } catch (e: Exception) {
                Timber.e("Batch inventory sync failed: ${e.message}")
            }
        }

        val unsyncedLogs = impl.dailyLogDao.getUnsyncedLogs()
        if (unsyncedLogs.isNotEmpty()) {
            for (log in unsyncedLogs) {
                try {
                    // Same user and day always yield the same row id
                    val deterministicId =
                        UUID.nameUUIDFromBytes("${log.userId}_${log.epochDay}".toByteArray(Charsets.UTF_8)).toString()
                    val database = DatabaseAccess.database(impl.supabaseClient)
                    val jsonBody = buildJsonObject {
                        put("p_id", deterministicId)
                        put("p_user_id", log.userId)
                        put("p_epoch_day", log.epochDay)
                        put("p_steps", log.steps)
                    }
                    Database.callFunction(database, "increment_daily_log_steps", jsonBody)
                    impl.dailyLogDao.markAsSynced(log.userId, log.epochDay)
                    Timber.d("Daily log sync OK: ${log.userId}/${log.epochDay} += ${log.steps}")
                } catch (e: Exception) {
                    Timber.e("Daily log sync failed: ${e.message}")
                }
            }
        }

        if (auth.currentUserOrNull() == null) {
            return
        }

        val unsyncedGiftBoxes = impl.userGiftBoxDao.getUnsynced()
        if (unsyncedGiftBoxes.isNotEmpty()) {
            try {
                val query = DatabaseAccess.database(impl.supabaseClient).get("user_gift_boxes")
                val dtos = unsyncedGiftBoxes.map { entity ->
                    UserGiftBoxDto(
                        id = entity.id,
                        userId = entity.userId,
                        status = entity.status,
                        purchasedAt = entity.purchasedAt,
                        claimedAt = entity.claimedAt
                    )
                }
                val serializer = (query.database() as DatabaseImpl).serializer() as KTypeSerializer
                val jsonBodyStr = serializer.encode(typeOf<List<UserGiftBoxDto>>(), dtos)
                val body = Json.decodeFromString<JsonElement>(jsonBodyStr).jsonArray
                ((query.database() as DatabaseImpl).config as DatabaseConfig).propertyConversion()
                val params = LinkedHashMap<String, List<String>>()
                val headers = HeadersBuilder()
                val columns = body.map { it.jsonObject.keys }.flatten().distinct()
                if (columns.isNotEmpty()) {
                    params["columns"] = listOf(columns.joinToString(","))
                }
                val request = UpsertRequest(
                    true,
                    ReturnMode.MINIMAL,
                    body,
                    RequestParams.from(params),
                    query.schemaName(),
                    headers.build()
                )
                RequestExecutor.execute(query.database(), query.tableName(), request)
                for (entity in unsyncedGiftBoxes) {
                    impl.userGiftBoxDao.markAsSynced(entity.id)
                }
            } catch (e: Exception) {
                Timber.e("Batch gift box sync failed: ${e.message}")
            }
        }
    }
}
