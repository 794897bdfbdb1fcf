package com.quavenia.steprize.core.common

import androidx.test.core.app.ApplicationProvider
import com.quavenia.steprize.core.common.guard.SessionExpiryGuard
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionExpiryGuardTest {
    private val preferences = PreferenceManager(ApplicationProvider.getApplicationContext())
    private val guard = SessionExpiryGuard(preferences)

    /** warning, expired, may earn */
    private fun answersAfterOffline(millis: Long): List<Boolean> {
        preferences.setLastSuccessfulSync(System.currentTimeMillis() - millis)
        return listOf(guard.shouldShowReconnectWarning(), guard.isExpired(), guard.canEarnCoinsOffline())
    }

    @Test
    fun answersOnBothSidesOfEachThreshold() {
        val minute = 60_000L
        assertEquals(listOf(false, false, true), answersAfterOffline(0))
        assertEquals(listOf(false, false, true), answersAfterOffline(SessionExpiryGuard.WARNING_AFTER_MILLIS - minute))
        assertEquals(listOf(true, false, true), answersAfterOffline(SessionExpiryGuard.WARNING_AFTER_MILLIS + minute))
        assertEquals(listOf(true, false, true), answersAfterOffline(SessionExpiryGuard.MAX_OFFLINE_MILLIS - minute))
        assertEquals(listOf(true, true, false), answersAfterOffline(SessionExpiryGuard.MAX_OFFLINE_MILLIS + minute))
    }

    @Test
    fun neverSyncedIsNotLimited() {
        preferences.setLastSuccessfulSync(0L)
        assertEquals(listOf(false, false, true),
            listOf(guard.shouldShowReconnectWarning(), guard.isExpired(), guard.canEarnCoinsOffline()))
    }
}
