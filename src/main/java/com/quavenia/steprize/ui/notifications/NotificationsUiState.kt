package com.quavenia.steprize.ui.notifications

/**
 * Defaults form the starting state: no notifications, not loading, zero unread, no error.
 */
data class NotificationsUiState(
    val notifications: List<AppNotification> = emptyList(),
    val isLoading: Boolean = false,
    val unreadCount: Int = 0,
    val errorMessage: String? = null,
)
