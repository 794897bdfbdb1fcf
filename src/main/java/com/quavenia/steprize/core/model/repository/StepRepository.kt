/*
 * Declares per-user daily step counts keyed by epoch day: a live Flow, a one-shot read, an
 * increment and a synced marker, none of which returns a Result.
 */
package com.quavenia.steprize.core.model.repository

import kotlinx.coroutines.flow.Flow

interface StepRepository {
    fun getDailyStepsFlow(userId: String, epochDay: Long): Flow<Long>
    suspend fun getDailySteps(userId: String, epochDay: Long): Long
    suspend fun incrementSteps(userId: String, epochDay: Long, increment: Long)
    suspend fun markDailyLogAsSynced(userId: String, epochDay: Long)
}
