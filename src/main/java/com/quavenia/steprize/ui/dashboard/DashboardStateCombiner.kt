/*
 * Builds the dashboard's Ready state from a profile, the inventory list and a timestamp, and reads
 * the remaining fields from the view model. It may also start two side effects: a daily-stats
 * reset when the profile's last reset day is behind the day given at construction, and expiry of
 * the active item. Both are launched in viewModelScope, so the returned state does not wait for
 * them. Distance, calories and weather are carried over from the current Ready state, because
 * other code writes them.
 */
package com.quavenia.steprize.ui.dashboard

import androidx.lifecycle.viewModelScope
import com.quavenia.steprize.R
import com.quavenia.steprize.core.model.Profile
import com.quavenia.steprize.core.model.UserInventoryItem
import com.quavenia.steprize.service.StepTrackingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DashboardStateCombiner(
    private val viewModel: StepsDashboardViewModel,
    private val currentDay: Long,
    private val userId: String,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke(
        profile: Profile?,
        inventory: List<UserInventoryItem>,
        now: Long
    ): StepsDashboardUiState.Ready {
        // If a new day has arrived, reset the daily stats
        if (profile != null && profile.lastResetDay < currentDay) {
            // A failed reset is ignored; the post-reset updates still run
            runCatching { viewModel.profileRepository.resetDailyStats(userId, currentDay) }

            // This starts only after the reset call has returned or failed, and the state below is
            // built without waiting for it.
            viewModel.viewModelScope.launch {
                runPostResetUpdates(viewModel)
            }
        }

        // Active item = first active entry
        val activeItem = inventory.firstOrNull { it.isActive }

        // Chrono Glass uses expiresAt; other items use expiresAt if set, otherwise a 30-min run window
        val isExpired = activeItem?.let { item ->
            if (item.shoe.id == "chrono_glass") {
                item.expiresAt != null && now > item.expiresAt
            } else {
                 if (item.expiresAt != null) {
                     now > item.expiresAt
                 } else {
                     // Example: activatedAt 1,000,000 and now 2,900,000 give 1,900,000 ms, which
                     // is over the 1,800,000 ms window, so the item is expired. An item with
                     // neither timestamp is never treated as expired.
                     item.activatedAt != null && now - item.activatedAt > 1_800_000L
                 }
            }
        } ?: false

        // Expiry runs on the IO dispatcher, while this call already reports the item as inactive
        // through hasActiveBoost below.
        if (isExpired) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                expireInventoryItem(viewModel, userId)
            }
        }

        val currentTime = System.currentTimeMillis()
        // The ban check uses the wall clock rather than now. A null bannedUntil means the ban has
        // no end, and a past bannedUntil lifts the ban even while isBanned is true.
        val isBanned = profile?.isBanned == true &&
                (profile.bannedUntil == null || profile.bannedUntil > currentTime)

        val currentReadyState = viewModel._uiState.value as? StepsDashboardUiState.Ready

        // A missing profile falls back to level 1, zero balances and the localized default
        // username. Distance and calories keep their previous values, or 0.0, until
        // DistanceCalorieUpdater writes them.
        return StepsDashboardUiState.Ready(
            distanceKm = currentReadyState?.distanceKm ?: 0.0,
            caloriesBurned = currentReadyState?.caloriesBurned ?: 0.0,
            level = profile?.level ?: 1,
            xp = profile?.totalSteps ?: 0L,
            coinBalance = profile?.coinBalance ?: 0.0,
            dailyEarnings = profile?.dailyEarnings ?: 0.0,
            isPro = profile?.isPro ?: false,
            avatarUrl = profile?.avatarUrl,
            hasActiveBoost = activeItem != null && !isExpired,
            boostExpiryMillis = activeItem?.activatedAt,
            activeShoeName = activeItem?.shoe?.name,
            inventoryCount = inventory.size,
            activeInventoryDocId = activeItem?.id,
            isServiceRunning = StepTrackingService.isServiceRunning(),
            username = profile?.username ?: viewModel.context.getString(R.string.default_username),
            permissionsGranted = viewModel.checkPermissions(),
            weather = (viewModel.uiState.value as? StepsDashboardUiState.Ready)?.weather,
            isBatteryOptimizationEnabled = viewModel.isBatteryOptimizationEnabled(),
            isBanned = isBanned,
            bannedUntil = profile?.bannedUntil,
            showSessionExpiryWarning = viewModel.sessionExpiryGuard.shouldShowReconnectWarning(),
            sessionExpired = viewModel.sessionExpiryGuard.isExpired()
        )
    }
}
