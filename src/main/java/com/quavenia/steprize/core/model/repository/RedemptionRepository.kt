package com.quavenia.steprize.core.model.repository

import com.quavenia.steprize.core.model.Redemption
import kotlinx.coroutines.flow.Flow

interface RedemptionRepository {
    fun getRedemptions(): Flow<List<Redemption>>
    /**
     * Fully qualified because RedemptionResponse is not imported.
     */
    suspend fun redeemItem(itemId: String): Result<com.quavenia.steprize.core.model.RedemptionResponse>
    suspend fun cancelRedemption(redemptionId: String): Result<Boolean>
}
