/*
 * Runs SyncPendingDataBlock under syncWithRetry when a Supabase session exists, then stores the
 * current time as the last successful sync.
 */
package com.quavenia.steprize.core.network.repository

import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal suspend fun ProfileRepositoryImpl.syncPendingDataCoroutine(scope: CoroutineScope): Result<Unit> {
    val auth = supabaseClient.auth

    // With no session this returns success without syncing or updating the sync time.
    if (auth.currentSessionOrNull() == null) {
        Timber.w("Skipping syncPendingData - No active session")
        return Result.success(Unit)
    }

    // runCatching turns any exception escaping the retries into a failed Result.
    return runCatching {
        syncWithRetry {
            SyncPendingDataBlock(
                scope = scope,
                auth = auth,
                impl = this
            ).invokeSuspend()
        }
    }.onSuccess {
        // The sync time is recorded only when the sync succeeded.
        preferenceManager.setLastSuccessfulSync(System.currentTimeMillis())
    }
}
