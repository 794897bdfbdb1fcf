/*
 * Holds a user record decoded with snake_case keys and converts it one-to-one into the AdminUser
 * model, renaming each field to camelCase.
 */
package com.quavenia.steprize.ui.profile

import kotlinx.serialization.Serializable

/**
 * Only id must be present when decoding; any absent field takes its default, so a missing level
 * becomes 1.
 */
@Serializable
internal data class AdminUserDto(
    val id: String,
    val username: String? = null,
    val coin_balance: Double = 0.0,
    val total_steps: Long = 0,
    val level: Int = 1,
    val is_admin: Boolean = false,
    val is_banned: Boolean = false,
    val app_version: String? = null,
) {
    fun toDomain() = AdminUser(
        id = id,
        username = username,
        coinBalance = coin_balance,
        totalSteps = total_steps,
        level = level,
        isAdmin = is_admin,
        isBanned = is_banned,
        appVersion = app_version,
    )
}
