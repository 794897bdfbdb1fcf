/*
 * Immutable per-user account summary; username and appVersion may be null, and appVersion defaults
 * to null.
 */
package com.quavenia.steprize.ui.profile

data class AdminUser(
    val id: String,
    val username: String?,
    val coinBalance: Double,
    val totalSteps: Long,
    val level: Int,
    val isAdmin: Boolean,
    val isBanned: Boolean,
    val appVersion: String? = null
)
