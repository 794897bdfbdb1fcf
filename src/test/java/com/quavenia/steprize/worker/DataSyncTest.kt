package com.quavenia.steprize.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.quavenia.steprize.sync.WorkManagerSyncManager
import com.quavenia.steprize.testing.TestApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataSyncTest {
    private val app = TestApp()

    @After
    fun close() = app.close()

    /** Builds the worker as the app's DataSyncWorker_AssistedFactory does, from the app's objects. */
    private val workers = object : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
            DataSyncWorker(appContext, workerParameters, app.profileRepository, app.supabase, app.preferences)
    }

    @Test
    fun theWorkerPushesPendingDataAndRecordsTheSync() = runBlocking {
        val me = app.signedInUser("sync@example.com", "sync")
        app.profileRepository.syncProfile(me)
        app.profileRepository.addCoins(me, 25.0)

        val worker = TestListenableWorkerBuilder<DataSyncWorker>(app.context).setWorkerFactory(workers).build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())

        assertTrue(app.database.pendingMutationDao().getPendingMutations().isEmpty())
        val row = app.backend.rows("profiles").first { it["id"]?.jsonPrimitive?.content == me }
        assertEquals(25.0, row["coin_balance"]!!.jsonPrimitive.double, 0.0)
        assertTrue(System.currentTimeMillis() - app.preferences.getLastSuccessfulSync() < 60_000)
    }

    @Test
    fun aShoeBoughtWithCoinsReachesTheServerAndLaterServerChangesReachTheApp() = runBlocking {
        val me = app.signedInUser("buyer@example.com", "buyer")
        app.backend.update("profiles", "id", me, buildJsonObject { put("coin_balance", 30_000.0) })
        app.profileRepository.syncProfile(me)
        // As the marketplace buys the Nitro Starter with coins, before any sync runs.
        app.profileRepository.addCoins(me, -100.0)
        app.shoeRepository.purchaseShoe(me, "nitro_starter").getOrThrow()

        val worker = TestListenableWorkerBuilder<DataSyncWorker>(app.context).setWorkerFactory(workers).build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertEquals("nitro_starter", app.backend.rows("user_inventory").single()["shoe_id"]!!.jsonPrimitive.content)
        assertTrue(app.database.userInventoryDao().getUnsyncedInventory().isEmpty())

        // A coin adjustment made on the server (as the admin dashboard makes it) reaches the app at the next profile sync.
        app.backend.update("profiles", "id", me, buildJsonObject { put("coin_balance", 50_000.0) })
        app.profileRepository.syncProfile(me).getOrThrow()
        assertEquals(50_000.0, app.profileRepository.getProfileFlow(me).first()!!.coinBalance, 0.0)
    }

    @Test
    fun triggerSyncEnqueuesOneUniqueSyncThatWaitsForTheNetwork() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app.context)
        val syncManager = WorkManagerSyncManager(app.context)
        syncManager.triggerSync()
        syncManager.triggerSync()

        val work = WorkManager.getInstance(app.context).getWorkInfosForUniqueWork(WorkManagerSyncManager.SYNC_NOW_WORK_NAME).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertEquals(NetworkType.CONNECTED, work.constraints.requiredNetworkType)
    }
}
