/*
 * Declares a per-user transaction history as a Flow. Two suspend calls, one recording an entry
 * with amount, type and description and one syncing, report failure through Result.
 */
package com.quavenia.steprize.core.model.repository

import com.quavenia.steprize.core.model.Transaction
import kotlinx.coroutines.flow.Flow

interface TransactionRepository {
    fun getTransactions(userId: String): Flow<List<Transaction>>
    suspend fun recordTransaction(userId: String, amount: Double, type: String, description: String): Result<Unit>
    suspend fun syncTransactions(userId: String): Result<Unit>
}
