/*
 * Keeps transactions in a local database and exposes them as a flow of domain objects, while a
 * remote table serves as a source that rows are pulled from. New transactions are written locally
 * as unsynced and then a sync is requested. Remote rows are converted from DTO to domain to entity
 * before being stored locally.
 */
package com.quavenia.steprize.core.network.repository

import com.quavenia.steprize.core.common.DataSyncManager
import com.quavenia.steprize.core.database.dao.TransactionDao
import com.quavenia.steprize.core.database.entity.TransactionEntity
import com.quavenia.steprize.core.model.Transaction
import com.quavenia.steprize.core.model.repository.TransactionRepository
import com.quavenia.steprize.core.network.dto.TransactionDto
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TransactionRepositoryImpl(
    private val transactionDao: TransactionDao,
    private val dataSyncManager: DataSyncManager,
    private val supabaseClient: SupabaseClient,
) : TransactionRepository {

    /**
     * Reads only the local store, so the flow re-emits whenever the DAO flow does.
     */
    override fun getTransactions(userId: String): Flow<List<Transaction>> =
        transactionDao.getTransactionsFlow(userId).map { entities ->
            entities.map { it.toDomain() }
        }

    override suspend fun recordTransaction(
        userId: String,
        amount: Double,
        type: String,
        description: String,
    ): Result<Unit> = runCatching {
        val id = UUID.randomUUID().toString()
        // One timestamp is shared, so createdAt equals lastModified on a new row.
        val now = System.currentTimeMillis()
        val entity = TransactionEntity(
            id = id,
            userId = userId,
            amount = amount,
            type = type,
            description = description,
            createdAt = now,
            isSynced = false,
            lastModified = now,
        )
        // If the insert throws, triggerSync is skipped and the Result is a failure.
        transactionDao.insertTransactions(listOf(entity))
        dataSyncManager.triggerSync()
    }

    /**
     * Pulls every remote row whose user_id matches and hands the whole list to one insert call;
     * local unsynced rows are not uploaded here.
     */
    override suspend fun syncTransactions(userId: String): Result<Unit> = runCatching {
        val remoteTransactions = supabaseClient
            .postgrest["transactions"]
            .select { filter { eq("user_id", userId) } }
            .decodeList<TransactionDto>()

        transactionDao.insertTransactions(
            remoteTransactions.map { TransactionEntity.fromDomain(it.toDomain()) },
        )
    }
}
