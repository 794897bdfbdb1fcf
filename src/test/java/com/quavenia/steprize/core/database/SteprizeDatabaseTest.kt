package com.quavenia.steprize.core.database

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.quavenia.steprize.core.database.di.DatabaseModule
import com.quavenia.steprize.core.database.entity.DailyLogEntity
import com.quavenia.steprize.core.database.entity.PendingMutationEntity
import com.quavenia.steprize.core.model.ConfigConstants
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SteprizeDatabaseTest {
    private lateinit var db: SteprizeDatabase

    @Before
    fun open() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // As the app's graph does: the DAO providers reach back into the database being built.
        db = DatabaseModule.provideDatabase(context, { db.shoeDao() }, { db.questDao() }, { db.wheelRewardDao() })
    }

    @After
    fun close() = db.close()

    @Test
    fun opensWithTheShoeQuestAndWheelCatalogs() = runBlocking {
        val shoes = withTimeout(10_000) {
            db.shoeDao().getShoesCatalogFlow().first { it.size == ConfigConstants.HARDCODED_SHOES.size }
        }
        assertEquals(ConfigConstants.HARDCODED_SHOES.map { it.id }.toSet(), shoes.map { it.id }.toSet())
        assertEquals(1.0, shoes.first { it.id == "nitro_starter" }.efficiencyMultiplier, 0.0)
        val quests = withTimeout(10_000) { db.questDao().getQuestsFlow().first { it.size == 3 } }
        assertEquals(150.0, quests.first { it.id == "daily_marathon" }.rewardCoins, 0.0)
        val rewards = withTimeout(10_000) { db.wheelRewardDao().getWheelRewardsFlow().first { it.size == 5 } }
        assertEquals("nitro_starter", rewards.first { it.id == "r2" }.shoeConfigId)
    }

    @Test
    fun dailyStepLogCountsUpAndSyncs() = runBlocking {
        val dao = db.dailyLogDao()
        dao.insertOrUpdateDailyLog(DailyLogEntity(epochDay = 20000, userId = "u1", steps = 10, lastModified = 1))
        dao.insertOrUpdateDailyLog(DailyLogEntity(epochDay = 20000, userId = "u2", steps = 3, lastModified = 1))
        dao.incrementSteps("u1", 20000, 5, 2)
        assertEquals(15L, dao.getDailyLogFlow("u1", 20000).first()?.steps)
        assertEquals(3L, dao.getDailyLog("u2", 20000)?.steps)
        assertNull(dao.getDailyLog("u1", 20001))
        assertEquals(setOf("u1", "u2"), dao.getUnsyncedLogs().map { it.userId }.toSet())

        dao.markAsSynced("u1", 20000)
        assertEquals(listOf("u2"), dao.getUnsyncedLogs().map { it.userId })
        dao.incrementSteps("u1", 20000, 1, 3)
        assertEquals(setOf("u1", "u2"), dao.getUnsyncedLogs().map { it.userId }.toSet())
    }

    @Test
    fun pendingMutationIsQueuedRetriedDeadLetteredAndDismissed() = runBlocking {
        val dao = db.pendingMutationDao()
        fun mutation(id: String, seq: Long) =
            PendingMutationEntity(id, "profile", "u1", "ADD_COINS", "{}", seq, "PENDING")
        dao.insert(mutation("b", 2))
        dao.insert(mutation("a", 1))
        assertEquals(listOf("a", "b"), dao.getPendingMutations().map { it.id })
        assertEquals(2L, dao.getMaxSequenceNumber())

        dao.updateRetryInfo("a", 1, "timeout")
        val retried = dao.getPendingMutations().first()
        assertEquals(1, retried.retryCount)
        assertEquals("timeout", retried.lastError)

        dao.updateStatus("a", "FAILED")
        assertEquals(listOf("b"), dao.getPendingMutations().map { it.id })
        assertEquals(listOf("a"), dao.getDeadLetterMutations().map { it.id })

        dao.deleteById("a")
        assertTrue(dao.getDeadLetterMutations().isEmpty())
        assertEquals(2L, dao.getMaxSequenceNumber())
    }
}
