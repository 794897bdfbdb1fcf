package com.quavenia.steprize.ui.notifications

/**
 * One row of the notifications list, built from a get_notifications result row.
 */
data class AppNotification(
    val id: String,
    val title: String,
    val body: String,
    val createdAt: String,
    val type: String?,
    val referenceId: String?,
    val action: String?,
    val senderName: String?,
    val isRead: Boolean,
)
