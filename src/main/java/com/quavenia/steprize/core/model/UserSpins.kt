/*
 * Holds one user's spin balance, along with separate daily counters for free, ad and coin spins.
 */
package com.quavenia.steprize.core.model

data class UserSpins(
    val userId: String,
    val spinsAvailable: Int,
    val lastAdWatched: Long?,
    val totalSpinsUsed: Int,
    val lastSpinDate: String?,
    val dailyFreeSpinUsed: Boolean,
    val dailyAdSpinsCount: Int,
    val dailyCoinSpinsCount: Int = 0,  // ✅ 코인으로 구매한 스핀 횟수
    val lastAdWatchTime: Long?
)
