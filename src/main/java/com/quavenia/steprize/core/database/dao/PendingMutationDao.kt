package com.quavenia.steprize.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quavenia.steprize.core.database.entity.PendingMutationEntity

@Dao
interface PendingMutationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(mutation: PendingMutationEntity)

    @Query("DELETE FROM pending_mutations WHERE id = :id")
    suspend fun deleteById(id: String)

    @Query("UPDATE pending_mutations SET status = :status WHERE id = :id")
    suspend fun updateStatus(id: String, status: String)

    @Query("UPDATE pending_mutations SET retryCount = :retryCount, lastError = :lastError WHERE id = :id")
    suspend fun updateRetryInfo(id: String, retryCount: Int, lastError: String?)

    @Query("SELECT * FROM pending_mutations WHERE status = 'PENDING' ORDER BY sequenceNumber ASC")
    suspend fun getPendingMutations(): List<PendingMutationEntity>

    @Query("SELECT * FROM pending_mutations WHERE status = 'FAILED' ORDER BY sequenceNumber ASC")
    suspend fun getDeadLetterMutations(): List<PendingMutationEntity>

    @Query("SELECT COALESCE(MAX(sequenceNumber), 0) FROM pending_mutations")
    suspend fun getMaxSequenceNumber(): Long
}
