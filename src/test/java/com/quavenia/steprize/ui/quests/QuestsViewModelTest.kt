package com.quavenia.steprize.ui.quests

import com.quavenia.steprize.core.common.PreferenceManager
import com.quavenia.steprize.core.database.SteprizeDatabase
import com.quavenia.steprize.core.model.Quest
import com.quavenia.steprize.testing.RunningApp
import com.quavenia.steprize.ui.accountOnce
import com.quavenia.steprize.ui.await
import com.quavenia.steprize.testing.signInAs
import com.quavenia.steprize.ui.singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuestsViewModelTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = RunningApp.startBackend()
        @JvmStatic @AfterClass fun stop() = RunningApp.stopBackend()
    }

    private lateinit var userId: String

    @get:Rule
    val app = RunningApp { userId = accountOnce("nomad@example.com", "nomad") }

    private val quest = Quest("walk_1k", "Walk 1,000 steps", null, 1_000, 50.0, true)

    /** [email] signed in, with the quests model open and 5,000 steps walked today. */
    private fun questsAfterAWalk(email: String): QuestsViewModel {
        app.signInAs(email)
        val model = app.viewModel<QuestsViewModel>()
        app.await { !model.uiState.value.isLoading }
        model.updateCurrentSteps(5_000)
        return model
    }

    @Test
    fun aClaimAfterThreeDaysOfflineIsRefusedUntilReconnecting() {
        app.signInAs("nomad@example.com")
        val model = app.viewModel<QuestsViewModel>()
        app.await { !model.uiState.value.isLoading }
        app.singleton<PreferenceManager>("preferenceManagerProvider")
            .setLastSuccessfulSync(System.currentTimeMillis() - 73L * 60 * 60 * 1000)

        model.updateCurrentSteps(5_000)
        model.claimQuestReward(quest)
        app.await { model.uiState.value.error != null }
        assertTrue(model.uiState.value.error!!, model.uiState.value.error!!.contains("RECONNECT_REQUIRED"))
        assertTrue(app.backend.rows("user_quests").none { it["user_id"] == JsonPrimitive(userId) })
        assertEquals(emptySet<String>(), model.uiState.value.completedQuestIds)
    }

    @Test
    fun twoQuickTapsOnAFinishedQuestCreditItOnce() {
        val me = app.accountOnce("quick@example.com", "quick")
        val model = questsAfterAWalk("quick@example.com")
        model.claimQuestReward(quest)
        model.claimQuestReward(quest)
        app.await(timeoutMillis = 15_000) { quest.id in model.uiState.value.completedQuestIds && model.uiState.value.questClaimedId == null }
        val transactions = app.singleton<SteprizeDatabase>("provideDatabaseProvider").transactionDao()
        assertEquals(1, runBlocking { transactions.getTransactionsFlow(me).first() }.count { it.description?.startsWith("Quest Reward") == true })
    }

    @Test
    fun aClaimedQuestStaysClaimedWhenTheLookupFailsOffline() {
        app.accountOnce("steady@example.com", "steady")
        val model = questsAfterAWalk("steady@example.com")
        model.claimQuestReward(quest)
        app.await(timeoutMillis = 15_000) { quest.id in model.uiState.value.completedQuestIds }
        app.backend.stop()
        try {
            model.fetchData()
            app.await(timeoutMillis = 15_000) { !model.uiState.value.isLoading }
            assertEquals(setOf(quest.id), model.uiState.value.completedQuestIds)
        } finally {
            RunningApp.startBackend()
        }
    }
}
