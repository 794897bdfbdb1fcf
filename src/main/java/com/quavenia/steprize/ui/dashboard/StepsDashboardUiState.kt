package com.quavenia.steprize.ui.dashboard

// ---------------------------------------------------------------------------
// UI state
// ---------------------------------------------------------------------------

/**
 * UI state of the steps dashboard.
 */
sealed interface StepsDashboardUiState {

    /**
     * Loading state, shown before the dashboard data is available.
     */
    object Loading : StepsDashboardUiState

    /**
     * The dashboard data is available.
     *
     * @property dailyGoal            Daily step target (defaults to 10,000).
     * @property distanceKm           Distance in kilometres.
     * @property caloriesBurned       Calories burned.
     * @property level                Current level (defaults to 1).
     * @property totalSteps           Total step count.
     * @property coinBalance          Current coin balance.
     * @property earningsToday        Coins earned today.
     * @property isSyncing            True while a sync is in progress.
     * @property isPro                True when the user is a Pro user.
     * @property avatarUrl            Avatar image URL, or null when not set.
     * @property hasActiveShoe        True when the user has an active shoe.
     * @property activeShoeActivatedAt Timestamp of when the active shoe was activated, or null.
     * @property activeShoeName       Name of the active shoe, or null.
     * @property ownedShoeCount       Number of shoes the user owns.
     * @property firstInventoryId     Id of the first inventory item, or null.
     * @property isTracking           True while step tracking is running.
     * @property username             Display name (defaults to "Runner").
     * @property hasPermissions       True when the required permissions are granted.
     * @property weather              Weather text, or null when unavailable.
     * @property isBatteryOptimizationEnabled True when battery optimization is active for this app.
     * @property isBanned             True when the user is banned.
     * @property bannedUntil          Timestamp until which the ban lasts, or null.
     * @property showReconnectWarning True when a reconnect warning should be shown.
     * @property showReconnectRequired True when a reconnect is required.
     */
    data class Ready(
        val dailyGoal: Long = 10_000L,
        val distanceKm: Double = 0.0,
        val caloriesBurned: Double = 0.0,
        val level: Int = 1,
        val totalSteps: Long = 0L,
        val coinBalance: Double = 0.0,
        val earningsToday: Double = 0.0,
        val isSyncing: Boolean = false,
        val isPro: Boolean = false,
        val avatarUrl: String? = null,
        val hasActiveShoe: Boolean = false,
        val activeShoeActivatedAt: Long? = null,
        val activeShoeName: String? = null,
        val ownedShoeCount: Int = 0,
        val firstInventoryId: String? = null,
        val isTracking: Boolean = false,
        val username: String = "Runner",
        val hasPermissions: Boolean = false,
        val weather: String? = null,
        val isBatteryOptimizationEnabled: Boolean = false,
        val isBanned: Boolean = false,
        val bannedUntil: Long? = null,
        val showReconnectWarning: Boolean = false,
        val showReconnectRequired: Boolean = false,
    ) : StepsDashboardUiState
}
