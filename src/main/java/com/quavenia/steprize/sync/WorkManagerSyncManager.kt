package com.quavenia.steprize.sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.quavenia.steprize.core.common.DataSyncManager
import com.quavenia.steprize.worker.DataSyncWorker
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hands sync requests to WorkManager: each runs DataSyncWorker once the device is online.
 */
@Singleton
class WorkManagerSyncManager @Inject constructor(
    @ApplicationContext private val context: Context
) : DataSyncManager {

    private val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

    /**
     * A request made while one is still queued is dropped: the queued run syncs everything pending. Its unique name
     * differs from the periodic work's, which would otherwise always count as queued.
     */
    override fun triggerSync() {
        val request = OneTimeWorkRequestBuilder<DataSyncWorker>().setConstraints(constraints).build()
        WorkManager.getInstance(context).enqueueUniqueWork(SYNC_NOW_WORK_NAME, ExistingWorkPolicy.KEEP, request)
    }

    override fun triggerPeriodicSync() {
        val request = PeriodicWorkRequestBuilder<DataSyncWorker>(15, TimeUnit.MINUTES).setConstraints(constraints).build()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(DataSyncWorker.WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    companion object {
        const val SYNC_NOW_WORK_NAME = DataSyncWorker.WORK_NAME + ".now"
    }
}
