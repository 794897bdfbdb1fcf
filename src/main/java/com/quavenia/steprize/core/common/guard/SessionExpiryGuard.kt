package com.quavenia.steprize.core.common.guard

import com.quavenia.steprize.core.common.PreferenceManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Limits how long the app keeps earning without reaching the backend, measured from the last
 * successful sync. Before the first sync there is nothing to measure, so nothing is limited.
 */
@Singleton
class SessionExpiryGuard @Inject constructor(
    private val preferenceManager: PreferenceManager
) {
    private fun offlineMillis(): Long {
        val lastSync = preferenceManager.getLastSuccessfulSync()
        return if (lastSync == 0L) 0L else System.currentTimeMillis() - lastSync
    }

    fun shouldShowReconnectWarning(): Boolean = offlineMillis() >= WARNING_AFTER_MILLIS

    fun isExpired(): Boolean = offlineMillis() >= MAX_OFFLINE_MILLIS

    fun canEarnCoinsOffline(): Boolean = !isExpired()

    companion object {
        const val WARNING_AFTER_MILLIS = 24L * 60 * 60 * 1000
        const val MAX_OFFLINE_MILLIS = 72L * 60 * 60 * 1000
    }
}
