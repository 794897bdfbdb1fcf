/*
 * Reconciles one user's profile between the local database and the remote profiles table, and
 * returns success without doing anything when no session is present. A missing remote row is
 * created from the local row or from a default, then read back into the local store. A missing
 * local row is restored from remote, together with today's step count from daily_logs. When both
 * rows exist, lastModified picks the direction: remote-newer or tied merges by taking the larger
 * step counts, while local-newer pushes local fields under a 10-second debounce kept in
 * lastSyncTriggerTime and then reconciles coinBalance. Failures end up in the returned Result, and
 * auth-related failures also clear the session.
 */
package com.quavenia.steprize.core.network.repository

import com.quavenia.steprize.core.database.entity.ProfileEntity
import com.quavenia.steprize.core.network.dto.DailyLogDto
import com.quavenia.steprize.core.network.dto.ProfileDto
import com.quavenia.steprize.core.network.dto.ProfileUpdateDto
import java.time.LocalDate
import java.time.ZoneId
import timber.log.Timber
import unnamed.as2
import unnamed.iu
import unnamed.nv
import unnamed.py

/**
 * As an extension on ProfileRepositoryImpl it uses that repository's supabaseClient, profileDao
 * and pendingMutationDao, and reads and writes its mutable lastSyncTriggerTime field.
 */
internal suspend fun ProfileRepositoryImpl.syncProfile(userId: String): Result<Unit> {
    val auth = supabaseClient.plugin(iu)

    val currentSession = auth.l()
    // A null value here is not treated as an error: the caller gets success and nothing is read or
    // written.
    if (currentSession == null) {
        Timber.w("Skipping syncProfile - No active session")
        return Result.success(Unit)
    }

    // Exceptions thrown anywhere in this block become Result.failure instead of propagating, and
    // they pass through the onFailure handler at the end first.
    return runCatching {
        Timber.d("Syncing profile for $userId")

        // Fetch remote
        val remoteProfile = as2.A(supabaseClient)["profiles"]
            .select { filter { eq("id", userId) } }
            .decodeList<ProfileDto>()
            .firstOrNull()

        // Fetch local
        val localProfile = profileDao.getProfile(userId)

        if (remoteProfile == null) {
            Timber.w("Profile missing on Supabase for $userId. Creating...")
            val newProfileDto = if (localProfile != null) {
                // Push local to remote (since remote is missing)
                ProfileUpdateDto(
                    id = userId,
                    coinBalance = localProfile.coinBalance,
                    adViewsWatched = localProfile.adViewsWatched,
                    dailyEarnings = localProfile.dailyEarnings,
                    lastResetDay = localProfile.lastResetDay,
                    username = localProfile.username,
                    avatarUrl = localProfile.avatarUrl,
                    isPro = localProfile.isPro,
                    lastModified = localProfile.lastModified
                )
            } else {
                // Create default profile on remote
                val defaultName = "Runner_${userId.take(5)}"
                // Only id, username and lastModified are set here; every other field keeps the
                // ProfileUpdateDto defaults. For userId "abc123xyz" the name becomes
                // "Runner_abc12".
                ProfileUpdateDto(
                    id = userId,
                    username = defaultName,
                    lastModified = System.currentTimeMillis()
                )
            }
            as2.A(supabaseClient)["profiles"].upsert(newProfileDto)

            // Store the created remote profile locally
            val createdProfile = as2.A(supabaseClient)["profiles"]
                .select { filter { eq("id", userId) } }
                .decodeList<ProfileDto>()
                .first()
            // The row is read back after the upsert so the local copy holds what the server
            // stored. If that read returns no rows, first() throws and the whole sync fails.
            profileDao.insertOrUpdateProfile(
                ProfileEntity.fromDomain(createdProfile.toDomain()).copy(isSynced = true)
            )
            // This returns from the lambda only, so the final completion log is skipped while the
            // result is still success.
            return@runCatching
        }

        val remoteDomainProfile = remoteProfile.toDomain()

        if (localProfile == null) {
            // No local profile: restore it from remote
            profileDao.insertOrUpdateProfile(
                ProfileEntity.fromDomain(remoteDomainProfile).copy(isSynced = true)
            )

            // Restore today's steps from daily_logs; failures here are ignored
            val todayEpochDay = LocalDate.now(ZoneId.systemDefault()).toEpochDay()
            runCatching {
                val dailyLogs = as2.A(supabaseClient)["daily_logs"]
                    .select {
                        filter {
                            eq("user_id", userId)
                            // Both filters apply together, so only today's row in the device's
                            // time zone can match. If several rows match, only the first one is
                            // used.
                            eq("epoch_day", todayEpochDay)
                        }
                    }
                    .decodeList<DailyLogDto>()

                if (dailyLogs.isNotEmpty()) {
                    profileDao.setDailySteps(userId, dailyLogs.first().steps)
                    Timber.d("Daily steps restored from daily_logs: ${dailyLogs.first().steps}")
                }
            }
            Timber.d("Local profile restored from remote (App reinstall recovery)")
        } else {
            // Compare last modified
            val remoteLMS = remoteDomainProfile.lastModified ?: 0L
            val localLMS = localProfile.lastModified

            // A null remote lastModified counts as 0, so a local timestamp of 0 ties and merges
            // here, while any positive local timestamp takes the push branch.
            if (remoteLMS >= localLMS) {
                // Remote is latest or tied - Safe Merge logic
                val today = LocalDate.now(ZoneId.systemDefault()).toEpochDay()
                // Remote dailySteps count only when the remote reset day is today or later. For
                // example, with today 19000 and a remote lastResetDay of 18999 holding 5000 steps,
                // the remote value becomes 0 and the local daily count wins.
                val effectiveRemoteDaily = if (remoteDomainProfile.lastResetDay >= today) remoteDomainProfile.dailySteps else 0L

                // Step counts never decrease in this merge: local 1200 and remote 1000 give a
                // merged total of 1200.
                val mergedSteps = maxOf(localProfile.totalSteps, remoteDomainProfile.totalSteps)
                val mergedDaily = maxOf(localProfile.dailySteps, effectiveRemoteDaily)

                val mergedProfile = remoteDomainProfile.copy(
                    totalSteps = mergedSteps,
                    dailySteps = mergedDaily,
                    // Preference for newest modified coinBalance
                    coinBalance = if (localProfile.lastModified > remoteLMS) localProfile.coinBalance else remoteDomainProfile.coinBalance
                )

                // Only these six fields are compared, so a difference in a field such as avatarUrl
                // alone leaves the local row untouched.
                val isUnchanged = mergedProfile.totalSteps == localProfile.totalSteps &&
                    mergedProfile.dailySteps == localProfile.dailySteps &&
                    mergedProfile.coinBalance == localProfile.coinBalance &&
                    mergedProfile.username == localProfile.username &&
                    mergedProfile.isBanned == localProfile.isBanned &&
                    mergedProfile.bannedUntil == localProfile.bannedUntil

                // Only update if something actually changed to prevent unnecessary re-triggers
                if (!isUnchanged) {
                    profileDao.insertOrUpdateProfile(
                        ProfileEntity.fromDomain(mergedProfile).copy(isSynced = true)
                    )
                    Timber.d("Local profile updated from remote (Merged max values)")
                }
            } else {
                // Local is newer: push it to remote, at most once per 10 seconds
                val now = System.currentTimeMillis()
                // For example, a last trigger at 100000 ms and now at 105000 gives 5000, which is
                // not over 10000, so the push is skipped. The timestamp is updated only when a
                // push goes ahead.
                val shouldPush = now - lastSyncTriggerTime > 10_000L
                if (!shouldPush) {
                    Timber.d("Sync push debounced")
                } else {
                    lastSyncTriggerTime = now
                    // Pending mutations are processed before the upsert. The upsert below sets no
                    // coinBalance, so the server's balance is not overwritten by this push.
                    processPendingMutations()

                    as2.A(supabaseClient)["profiles"].upsert(
                        ProfileUpdateDto(
                            id = userId,
                            adViewsWatched = localProfile.adViewsWatched,
                            dailyEarnings = localProfile.dailyEarnings,
                            lastResetDay = localProfile.lastResetDay,
                            username = localProfile.username,
                            avatarUrl = localProfile.avatarUrl,
                            isPro = localProfile.isPro,
                            lastModified = localProfile.lastModified
                        )
                    )
                    Timber.d("Local changes pushed to remote")

                    // Refresh from remote to reconcile coinBalance; failures here are ignored
                    runCatching {
                        // If this read returns nothing, first() throws, and the enclosing
                        // runCatching discards the error.
                        val updated = as2.A(supabaseClient)["profiles"]
                            .select { filter { eq("id", userId) } }
                            .decodeList<ProfileDto>()
                            .first()
                        if (updated.coinBalance != localProfile.coinBalance) {
                            // Check pending mutations to prevent overwriting pending coin operations
                            val pendingMutations = pendingMutationDao.getPendingMutations()
                            // Any pending ADD_COINS or SPEND_COINS mutation for this user keeps
                            // the local balance, so the server value does not replace it while an
                            // operation is still queued.
                            val hasPendingCoinOp = pendingMutations.any {
                                it.entityId == userId &&
                                    listOf("ADD_COINS", "SPEND_COINS").contains(it.mutationType)
                            }

                            if (hasPendingCoinOp) {
                                Timber.d(
                                    "Pending coin mutations exist, keeping local coinBalance: " +
                                        "${localProfile.coinBalance}"
                                )
                            } else {
                                // This copies the localProfile snapshot taken before the push,
                                // changing only coinBalance and isSynced relative to that
                                // snapshot.
                                profileDao.insertOrUpdateProfile(
                                    localProfile.copy(coinBalance = updated.coinBalance, isSynced = true)
                                )
                                Timber.d("Local coinBalance updated from server: ${updated.coinBalance}")
                            }
                        }
                    }
                }

                // Pull ban status from remote to local
                if (localProfile.isBanned != remoteDomainProfile.isBanned ||
                    localProfile.bannedUntil != remoteDomainProfile.bannedUntil
                ) {
                    // The row is read again because the writes above may have changed it since the
                    // snapshot was taken. If the read returns null, the earlier snapshot is used
                    // instead. This ban check runs even when the push was debounced.
                    val currentLocal = profileDao.getProfile(userId) ?: localProfile
                    profileDao.insertOrUpdateProfile(
                        currentLocal.copy(
                            isBanned = remoteDomainProfile.isBanned,
                            bannedUntil = remoteDomainProfile.bannedUntil,
                            isSynced = true
                        )
                    )
                    Timber.d("Ban status synced from remote to local")
                }
            }
        }
        Timber.d("Profile sync logic completed for $userId")
    }.onFailure { e ->
        Timber.e("Failed to sync profile: ${e.message}")
        // The message is lowercased so the substring checks below match regardless of case. A
        // missing message matches none of them.
        val msg = e.message?.lowercase() ?: ""

        // The error counts as terminal if either the exception type or any one of the four message
        // fragments matches.
        val isUnrecoverableAuthError =
            e is py ||
                msg.contains("invalid refresh token") ||
                msg.contains("already used") ||
                msg.contains("invalid_grant") ||
                msg.contains("session not found")

        if (isUnrecoverableAuthError) {
            Timber.w("Terminal auth error detected during sync ($msg). Clearing session to prevent crash loops.")
            // Clearing the session is wrapped so any error it raises is dropped, and the sync
            // still returns the original failure.
            runCatching {
                (supabaseClient.plugin(iu) as nv).o()
            }
        }
    }
}
