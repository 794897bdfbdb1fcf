package com.quavenia.steprize.worker

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import com.quavenia.steprize.core.common.PreferenceManager
import com.quavenia.steprize.core.model.repository.ProfileRepository

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.status.SessionStatus
import io.github.jan.supabase.auth.user.UserSession

import timber.log.Timber

/**
 * Background worker that syncs pending offline data.
 * Waits for the session status to settle, then retries the session lookup a few
 * times before giving up.
 */
@HiltWorker
class DataSyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val profileRepository: ProfileRepository,
    private val supabaseClient: SupabaseClient,
    private val preferenceManager: PreferenceManager
) : CoroutineWorker(context, workerParams) {

    companion object {
        const val WORK_NAME = "com.quavenia.steprize.worker.DataSyncWorker"
        private const val MAX_RETRIES = 5
        private const val SESSION_TIMEOUT_MS = 5_000L
    }

    /**
     * This is a case-sensitive substring match on the message. A match makes doWork finish with
     * success, so the job is not retried.
     */
    private fun isAuthError(msg: String): Boolean = msg.contains("401")
            || msg.contains("403")
            || msg.contains("JWT")
            || msg.contains("auth")
            || msg.contains("42501")

    /** Waits (with a timeout) for the first session status that is not SessionStatus.Initializing, then reads the current session. */
    private suspend fun waitForSession(): UserSession? {
        val v = withTimeoutOrNull(SESSION_TIMEOUT_MS) {
            val authImpl = supabaseClient.auth
            // Suspends until the first status that is not SessionStatus.Initializing. If this or the session read returns
            // null, the polling below runs.
            authImpl.sessionStatus.first { it !is SessionStatus.Initializing }
            supabaseClient.auth.currentSessionOrNull()
        }
        if (v != null) return v

        // No session yet — poll a few more times
        repeat(3) {
            delay(2_000L)
            val s = supabaseClient.auth.currentSessionOrNull()
            if (s != null) return s
        }
        return null
    }

    override suspend fun doWork(): Result {
        Timber.d("DataSyncWorker started (attempt #${runAttemptCount + 1})")

        val session = waitForSession()
        if (session == null) {
            Timber.w("No active session — skipping sync")
            // Reporting success rather than retry keeps WorkManager from rescheduling while there
            // is no session.
            return Result.success()
        }

        // runAttemptCount starts at 0, so attempts 1 to 5 sync. The sixth reports success to stop
        // rescheduling.
        if (runAttemptCount >= MAX_RETRIES) {
            Timber.e("Max retries ($MAX_RETRIES) exceeded — giving up")
            return Result.success()
        }

        return try {
            val result = profileRepository.syncPendingData()
            if (result.isSuccess) {
                preferenceManager.setLastSuccessfulSync(System.currentTimeMillis())
                Timber.d("Sync successful")
                Result.success()
            } else {
                val msg = result.exceptionOrNull()?.message ?: "Unknown error"
                Timber.e("Sync failed: $msg")

                if (isAuthError(msg)) {
                    Timber.w("Auth/RLS error — no retry")
                    Result.success()
                } else {
                    Result.retry()
                }
            }
        } catch (e: Exception) {
            // A null message becomes "", which never matches the auth check, so the job is
            // retried.
            val msg = e.message ?: ""
            Timber.e("Sync exception: $msg")
            if (isAuthError(msg)) Result.success() else Result.retry()
        }
    }
}
