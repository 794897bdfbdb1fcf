/*
 * Decodes an admin analytics payload whose keys carry an r_ prefix and maps it onto the domain
 * model.
 */
package com.quavenia.steprize.ui.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to zero, so keys absent from the payload decode as 0 rather than failing.
 */
@Serializable
internal data class AdminAnalyticsDto(
    @SerialName("r_total_users") val total_users: Long = 0,
    @SerialName("r_total_steps") val total_steps: Long = 0,
    @SerialName("r_total_coins") val total_coins: Double = 0.0,
    @SerialName("r_active_today") val active_today: Long = 0,
    @SerialName("r_pending_redemptions") val pending_redemptions: Long = 0,
    @SerialName("r_total_transactions") val total_transactions: Long = 0,
) {
    /**
     * Copies each field one-to-one with no conversion.
     */
    fun toDomain(): AdminAnalytics = AdminAnalytics(
        totalUsers = total_users,
        totalSteps = total_steps,
        totalCoins = total_coins,
        activeToday = active_today,
        pendingRedemptions = pending_redemptions,
        totalTransactions = total_transactions,
    )
}
