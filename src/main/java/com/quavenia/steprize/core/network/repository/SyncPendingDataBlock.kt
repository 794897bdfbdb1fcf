/*
 * Pushes locally stored records that are not yet synced to Supabase tables in a fixed order:
 * pending mutations first, then profiles, transactions, inventory, daily step logs and gift boxes.
 * Each kind is read from its DAO, mapped to a network DTO and sent, and is flagged as synced
 * locally only after the send returns, so a failed send leaves rows unsynced for the next pass.
 * Profiles, transactions, inventory and gift boxes each go as one batch upsert per table, while
 * daily logs go one row at a time through a database function. Transactions and gift boxes are
 * sent only while a user is signed in.
 */
package com.quavenia.steprize.core.network.repository

import com.quavenia.steprize.core.database.entity.ProfileEntity
import com.quavenia.steprize.core.network.dto.ProfileDto
import com.quavenia.steprize.core.network.dto.ProfileUpdateDto
import com.quavenia.steprize.core.network.dto.TransactionDto
import com.quavenia.steprize.core.network.dto.UserGiftBoxDto
import com.quavenia.steprize.core.network.dto.UserInventoryInsertDto

import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc

import java.time.Instant
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

import timber.log.Timber

/**
 * Uses the repository's DAOs and Supabase client; scope serves only as the receiver for
 * runCatching in the profile conflict path.
 */
internal class SyncPendingDataBlock(
    private val impl: ProfileRepositoryImpl,
    private val auth: Auth,
    private val scope: CoroutineScope
) {
    /**
     * Failures inside each section are caught and logged so later sections still run;
     * processPendingMutations is outside any try, so anything it throws ends the whole pass.
     */
    suspend fun invokeSuspend() {
        impl.processPendingMutations()

        val unsyncedProfiles = impl.profileDao.getUnsyncedProfiles()
        if (unsyncedProfiles.isNotEmpty()) {
            try {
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
                // Only the keys present in the encoded rows are sent as columns
                impl.supabaseClient.from("profiles").upsert(dtos)
                // A throw from the upsert skips this loop and leaves the whole batch unsynced; a
                // throw partway through the loop leaves the remaining rows unsynced, and they are
                // upserted again on the next pass.
                for (entity in unsyncedProfiles) {
                    impl.profileDao.markAsSynced(entity.id)
                }
            } catch (e: Exception) {
                // Lowercasing makes the text phrases below match regardless of case; a null
                // message becomes an empty string that matches nothing, leaving only the generic
                // log line.
                val message = e.message?.lowercase() ?: ""
                Timber.e("Batch profile sync failed: ${e.message}")
                // This match only adds a log line; it changes no local state and the profiles stay
                // unsynced.
                if (message.contains("42501")) {
                    Timber.e("RLS Violation: Ensure auth.uid() matches")
                }
                // Only this branch changes local state; any other failure leaves the profiles
                // unsynced for a later retry.
                if (message.contains("23505") ||
                    message.contains("unique constraint") ||
                    message.contains("duplicate key")
                ) {
                    Timber.w("Unique constraint violation \u2014 pulling server state for each unsynced profile")
                    // Replace each conflicting local profile with the server's copy
                    for (entity in unsyncedProfiles) {
                        // runCatching on the scope runs the block inline rather than launching a
                        // coroutine, so fetches happen one after another and a failure for one
                        // profile is logged without stopping the rest. first() throws when the
                        // server returns no row for that id, which lands in onFailure and keeps
                        // the local row unsynced.
                        scope.runCatching {
                            val dto = impl.supabaseClient.from("profiles")
                                .select { filter { eq("id", entity.id) } }
                                .decodeList<ProfileDto>().first()
                            // Copying with isSynced = true keeps the overwritten row out of the
                            // next getUnsyncedProfiles result.
                            impl.profileDao.insertOrUpdateProfile(
                                ProfileEntity.fromDomain(dto.toDomain()).copy(isSynced = true)
                            )
                            Timber.d("Local profile ${entity.id} reverted to server state")
                        }.onFailure { err ->
                            Timber.e("Failed to fetch server profile ${entity.id}: ${err.message}")
                        }
                    }
                }
            }
        }

        // When nobody is signed in, transactions are skipped entirely and stay unsynced locally.
        if (auth.currentUserOrNull() != null) {
            val unsyncedTx = impl.transactionDao.getUnsyncedTransactions()
            if (unsyncedTx.isNotEmpty()) {
                try {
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
                    impl.supabaseClient.from("transactions").upsert(dtos)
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
                val dtos = unsyncedInventory.map { entity ->
                    val acquiredIso = Instant.ofEpochMilli(entity.acquiredAt).toString()
                    // A null expiry stays null instead of being converted.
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
                        isActivated = entity.isActive,
                        activatedAt = entity.activatedAt,
                        dailyUsesCount = entity.dailyUsesCount,
                        lastUseDay = entity.lastUseDay,
                        totalUsesCount = entity.totalUsesCount
                    )
                }
                impl.supabaseClient.from("user_inventory").upsert(dtos)
                for (entity in unsyncedInventory) {
                    impl.userInventoryDao.markAsSynced(entity.id)
                }
            } catch (e: Exception) {
                Timber.e("Batch inventory sync failed: ${e.message}")
            }
        }

        val unsyncedLogs = impl.dailyLogDao.getUnsyncedLogs()
        if (unsyncedLogs.isNotEmpty()) {
            // Each log has its own try, so one failing row does not block the others.
            for (log in unsyncedLogs) {
                try {
                    // Same user and day always yield the same row id
                    val deterministicId =
                        UUID.nameUUIDFromBytes("${log.userId}_${log.epochDay}".toByteArray(Charsets.UTF_8)).toString()
                    val jsonBody = buildJsonObject {
                        put("p_id", deterministicId)
                        put("p_user_id", log.userId)
                        put("p_epoch_day", log.epochDay)
                        put("p_steps", log.steps)
                    }
                    // If this call succeeds but markAsSynced then throws, the log stays unsynced
                    // and is sent again on the next pass.
                    impl.supabaseClient.postgrest.rpc("increment_daily_log_steps", jsonBody)
                    impl.dailyLogDao.markAsSynced(log.userId, log.epochDay)
                    Timber.d("Daily log sync OK: ${log.userId}/${log.epochDay} += ${log.steps}")
                } catch (e: Exception) {
                    Timber.e("Daily log sync failed: ${e.message}")
                }
            }
        }

        // Gift boxes are the only remaining section, so signing out skips just them.
        if (auth.currentUserOrNull() == null) {
            return
        }

        val unsyncedGiftBoxes = impl.userGiftBoxDao.getUnsynced()
        if (unsyncedGiftBoxes.isNotEmpty()) {
            try {
                val dtos = unsyncedGiftBoxes.map { entity ->
                    UserGiftBoxDto(
                        id = entity.id,
                        userId = entity.userId,
                        status = entity.status,
                        purchasedAt = entity.purchasedAt,
                        claimedAt = entity.claimedAt
                    )
                }
                // As with the other batches, the rows are marked synced only after this upsert
                // returns without throwing.
                impl.supabaseClient.from("user_gift_boxes").upsert(dtos)
                for (entity in unsyncedGiftBoxes) {
                    impl.userGiftBoxDao.markAsSynced(entity.id)
                }
            } catch (e: Exception) {
                Timber.e("Batch gift box sync failed: ${e.message}")
            }
        }
    }
}
