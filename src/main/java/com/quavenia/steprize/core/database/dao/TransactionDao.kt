/*
 * Declares transaction storage: a per-user reactive history, the unsynced rows, bulk insert, and
 * marking one row as synced.
 */
package com.quavenia.steprize.core.database.dao

import com.quavenia.steprize.core.database.entity.TransactionEntity
import kotlinx.coroutines.flow.Flow

public interface TransactionDao {
    public fun getTransactionsFlow(userId: String): Flow<List<TransactionEntity>>

    public suspend fun getUnsyncedTransactions(): List<TransactionEntity>

    public suspend fun insertTransactions(transactions: List<TransactionEntity>)

    public suspend fun markAsSynced(id: String)
}
