/*
 * Holds admin-wide totals as plain immutable values; coins alone are fractional Doubles.
 */
package com.quavenia.steprize.ui.profile

data class AdminAnalytics(
    val totalUsers: Long,
    val totalSteps: Long,
    val totalCoins: Double,
    val activeToday: Long,
    val pendingRedemptions: Long,
    val totalTransactions: Long,
)
