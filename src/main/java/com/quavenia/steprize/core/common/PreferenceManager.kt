/*
 * Stores the app's small persistent settings and daily counters in one private SharedPreferences
 * file, "steprize_prefs". Day-based state is kept as local epoch-day numbers from todayEpoch, so a
 * stored day equal to today means the event happened on the current calendar day. The Nitro and
 * Chrono Boost counters share one reset day: every getter and incrementer calls
 * checkAndResetDailyLimits first, so a counter read on a new day returns 0 rather than yesterday's
 * count. Writes use apply, which updates the in-memory values at once and saves to disk in the
 * background.
 */
package com.quavenia.steprize.core.common

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

/**
 * Utility class for managing shared preferences.
 */
@Singleton
class PreferenceManager @Inject constructor(@ApplicationContext context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences("steprize_prefs", Context.MODE_PRIVATE)

    /**
     * Epoch day in the device's current zone, e.g. 1970-01-02 is 1, so a zone change can move the
     * current day.
     */
    private fun todayEpoch(): Long = LocalDate.now(ZoneId.systemDefault()).toEpochDay()

    fun getLastSuccessfulSync(): Long = prefs.getLong(KEY_LAST_SUCCESSFUL_SYNC, 0L)
    fun setLastSuccessfulSync(value: Long) = prefs.edit().putLong(KEY_LAST_SUCCESSFUL_SYNC, value).apply()

    /**
     * Reads as true until a value has been stored.
     */
    fun isKeepMeSignedIn(): Boolean = prefs.getBoolean(KEY_KEEP_ME_SIGNED_IN, true)
    fun setKeepMeSignedIn(value: Boolean) = prefs.edit().putBoolean(KEY_KEEP_ME_SIGNED_IN, value).apply()

    fun getCachedInventoryJson(): String? = prefs.getString(KEY_CACHED_INVENTORY, null)
    /**
     * Passing null removes the key, so a later get returns null again instead of a stored value.
     */
    fun setCachedInventoryJson(value: String?) {
            if (value != null) {
                prefs.edit().putString(KEY_CACHED_INVENTORY, value).apply()
            } else {
                prefs.edit().remove(KEY_CACHED_INVENTORY).apply()
            }
        }

    fun isDailyFreeSpinUsed(): Boolean {
        val today = todayEpoch()
        // The -1 default matches no day from 1970 on, so an unset key reads as not used, and a day
        // stored yesterday also reads as not used, so nothing has to clear it at midnight.
        val spinDay = prefs.getLong(KEY_FREE_SPIN_USED_DAY, -1L)
        return spinDay == today
    }

    fun markDailyFreeSpinUsed() {
        prefs.edit().putLong(KEY_FREE_SPIN_USED_DAY, todayEpoch()).apply()
    }

    fun resetDailyFreeSpinUsed() {
        prefs.edit().remove(KEY_FREE_SPIN_USED_DAY).apply()
    }

    /**
     * Seconds from now to the next local midnight, e.g. 23:59:30 gives 30; clamped at 0 so callers
     * never get a negative value.
     */
    fun secondsUntilMidnight(): Long {
        val now = LocalDateTime.now(ZoneId.systemDefault())
        val midnight = LocalDate.now(ZoneId.systemDefault()).plusDays(1).atTime(LocalTime.MIDNIGHT)
        val secs = ChronoUnit.SECONDS.between(now, midnight)
        return if (secs < 0L) 0L else secs
    }

    // Active Chrono Boost expiry
    fun setChronoBoostExpiry(expiresAt: Long) {
        prefs.edit().putLong(KEY_CHRONO_BOOST_EXPIRY, expiresAt).apply()
    }

    /**
     * A stored 0 means no boost; a past expiry also returns null but stays stored until
     * overwritten. The value is compared with System.currentTimeMillis, so it must be epoch
     * milliseconds.
     */
    fun getChronoBoostExpiry(): Long? {
        val t = prefs.getLong(KEY_CHRONO_BOOST_EXPIRY, 0L)
        return if (t == 0L) null else if (System.currentTimeMillis() > t) null else t
    }

    // Daily counters
    fun getNitroClaimsToday(): Int {
        checkAndResetDailyLimits()
        return prefs.getInt(KEY_NITRO_CLAIMS_TODAY, 0)
    }

    fun incrementNitroClaimsToday() {
        checkAndResetDailyLimits()
        // The reset runs before the read, so the first increment on a new day stores 1.
        val v = prefs.getInt(KEY_NITRO_CLAIMS_TODAY, 0) + 1
        prefs.edit().putInt(KEY_NITRO_CLAIMS_TODAY, v).apply()
    }

    fun getChronoBoostCount(): Int {
        checkAndResetDailyLimits()
        return prefs.getInt(KEY_CHRONO_BOOST_COUNT, 0)
    }

    fun incrementChronoBoostCount() {
        checkAndResetDailyLimits()
        val v = prefs.getInt(KEY_CHRONO_BOOST_COUNT, 0) + 1
        prefs.edit().putInt(KEY_CHRONO_BOOST_COUNT, v).apply()
    }

    /**
     * With no stored day the default 0 is before any current day, so the first call writes today
     * and zeroes both counters; if the stored day is later than today, as after the clock is set
     * back, nothing resets until that day passes. All three values go in one edit so they change
     * together.
     */
    private fun checkAndResetDailyLimits() {
        val today = todayEpoch()
        val lastReset = prefs.getLong(KEY_LAST_RESET_DAY, 0L)
        if (today > lastReset) {
            prefs.edit()
                .putLong(KEY_LAST_RESET_DAY, today)
                .putInt(KEY_NITRO_CLAIMS_TODAY, 0)
                .putInt(KEY_CHRONO_BOOST_COUNT, 0)
                .apply()
        }
    }

    fun getUserId(): String? = prefs.getString(KEY_USER_ID, null)

    fun setUserId(userId: String) {
        prefs.edit().putString(KEY_USER_ID, userId).apply()
    }

    /**
     * False until dismissReferralOnboarding is called; nothing here sets it back.
     */
    fun isReferralOnboardingDismissed(): Boolean = prefs.getBoolean(KEY_REFERRAL_ONBOARDING_DISMISSED, false)

    fun dismissReferralOnboarding() {
        prefs.edit().putBoolean(KEY_REFERRAL_ONBOARDING_DISMISSED, true).apply()
    }

    /**
     * These strings are the names stored on disk; renaming one leaves the old value ignored.
     */
    private companion object {
        const val KEY_LAST_SUCCESSFUL_SYNC = "last_successful_sync"
        const val KEY_FREE_SPIN_USED_DAY = "free_spin_used_day"
        const val KEY_NITRO_CLAIMS_TODAY = "nitro_claims_today"
        const val KEY_CHRONO_BOOST_COUNT = "chrono_boost_count"
        const val KEY_CHRONO_BOOST_EXPIRY = "chrono_boost_expiry"
        const val KEY_LAST_RESET_DAY = "last_reset_day"
        const val KEY_USER_ID = "user_id"
        const val KEY_KEEP_ME_SIGNED_IN = "keep_me_signed_in"
        const val KEY_CACHED_INVENTORY = "cached_inventory"
        const val KEY_REFERRAL_ONBOARDING_DISMISSED = "referral_onboarding_dismissed"
    }
}
