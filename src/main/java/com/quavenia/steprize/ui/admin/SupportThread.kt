/*
 * Summary of one support conversation; @Stable lets Compose skip unchanged rows.
 */
package com.quavenia.steprize.ui.admin

import androidx.compose.runtime.Stable

@Stable
data class SupportThread(
    val threadId: String,
    val userId: String,
    val userName: String,
    val lastMessage: String,
    val lastMessageAt: String,
    val unreadCount: Long,
    val isResolved: Boolean,
)
