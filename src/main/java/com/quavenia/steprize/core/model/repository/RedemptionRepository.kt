/*
 * Declares redemptions as a Flow, plus suspend redeem and cancel calls that report failure through
 * Result; none of them takes a user id.
 */
package com.quavenia.steprize.core.model.repository

import com.quavenia.steprize.core.model.Redemption
import kotlinx.coroutines.flow.Flow

interface RedemptionRepository {
    fun getRedemptions(): Flow<List<Redemption>>
    suspend fun redeemItem(itemId: String): Result<Unit>
    suspend fun cancelRedemption(redemptionId: String): Result<Unit>
}
