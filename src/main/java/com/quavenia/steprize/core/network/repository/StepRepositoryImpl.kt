/*
 * Keeps per-user, per-day step counts through the DAO and reads them back either once or as a
 * flow, with a missing day read as zero. Each increment inserts or updates that day's row, then
 * restarts a five-second timer that asks the sync manager to sync.
 */
package com.quavenia.steprize.core.network.repository

import com.quavenia.steprize.core.common.DataSyncManager
import com.quavenia.steprize.core.database.dao.DailyLogDao
import com.quavenia.steprize.core.database.entity.DailyLogEntity
import com.quavenia.steprize.core.model.repository.StepRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class StepRepositoryImpl(
    private val dailyLogDao: DailyLogDao,
    private val dataSyncManager: DataSyncManager
) : StepRepository {

    /**
     * Holds the pending delayed sync so a later increment can cancel it.
     */
    private var syncJob: Job? = null
    /**
     * The scope's own Job keeps the timer running after incrementSteps returns.
     */
    private val syncScope = CoroutineScope(Dispatchers.Default + Job())

    override suspend fun getDailySteps(userId: String, epochDay: Long): Long {
        val dailyLog = dailyLogDao.getDailyLog(userId, epochDay)
        return dailyLog?.steps ?: 0L
    }

    override fun getDailyStepsFlow(userId: String, epochDay: Long): Flow<Long> {
        // A day with no row emits 0 rather than null.
        return dailyLogDao.getDailyLogFlow(userId, epochDay).map { it?.steps ?: 0L }
    }

    override suspend fun incrementSteps(userId: String, epochDay: Long, increment: Long) {
        val existing = dailyLogDao.getDailyLog(userId, epochDay)
        val now = System.currentTimeMillis()

        // No row yet: the first increment becomes the day's starting count, e.g. 120 steps creates
        // a row holding 120.
        if (existing == null) {
            dailyLogDao.insertOrUpdateDailyLog(
                DailyLogEntity(
                    epochDay,
                    userId,
                    increment,
                    false,
                    now
                )
            )
        } else {
            dailyLogDao.incrementSteps(userId, epochDay, increment, now)
        }

        // 디바운스된 동기화 트리거 (5초 후)
        syncJob?.cancel()
        // Increments at 0s and 3s cancel the first timer, so sync fires once, at 8s.
        syncJob = syncScope.launch {
            delay(5000L)
            dataSyncManager.triggerSync()
        }
    }

    override suspend fun markDailyLogAsSynced(userId: String, epochDay: Long) {
        dailyLogDao.markAsSynced(userId, epochDay)
    }
}
