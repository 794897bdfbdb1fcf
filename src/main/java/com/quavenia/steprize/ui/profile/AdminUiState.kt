/*
 * Holds one immutable snapshot of the admin screen's state; being a data class, it changes by
 * copying with new field values.
 */
package com.quavenia.steprize.ui.profile

import com.quavenia.steprize.core.model.Redemption

/**
 * Defaults give the starting state: not loading, no error or analytics, empty lists and search,
 * Idle delivery, all panels hidden, notifications unpaused.
 */
data class AdminUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val redemptions: List<Redemption> = emptyList(),
    val pendingDeliveries: List<PendingDelivery> = emptyList(),
    val deliveryState: DeliveryState = DeliveryState.Idle,
    val showRedemptions: Boolean = false,
    val analytics: AdminAnalytics? = null,
    val showUsers: Boolean = false,
    val users: List<AdminUser> = emptyList(),
    val searchQuery: String = "",
    val showCleanup: Boolean = false,
    val notificationsPaused: Boolean = false
)
