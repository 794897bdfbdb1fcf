package com.quavenia.steprize.core.model.repository

import com.quavenia.steprize.core.model.Transaction
import kotlinx.coroutines.flow.Flow

interface TransactionRepository {
    /**
     * Both the flow's list and its elements' container may be null; handle null apart from empty.
     */
    fun getTransactions(userId: String): Flow<List<Transaction>?>
    suspend fun recordTransaction(userId: String, amount: Double, type: String, description: String): Result<Boolean>
    suspend fun syncTransactions(userId: String): Result<Unit>
}
