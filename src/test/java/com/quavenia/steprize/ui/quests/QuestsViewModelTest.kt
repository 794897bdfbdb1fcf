package com.quavenia.steprize.ui.quests

import com.quavenia.steprize.core.common.PreferenceManager
import com.quavenia.steprize.core.model.Quest
import com.quavenia.steprize.testing.RunningApp
import com.quavenia.steprize.ui.await
import com.quavenia.steprize.testing.signInAs
import com.quavenia.steprize.ui.singleton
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
    val app = RunningApp { userId = account("nomad@example.com", "nomad") }

    @Test
    fun aClaimAfterThreeDaysOfflineIsRefusedUntilReconnecting() {
        app.signInAs("nomad@example.com")
        val model = app.viewModel<QuestsViewModel>()
        app.await { !model.uiState.value.isLoading }
        app.singleton<PreferenceManager>("preferenceManagerProvider")
            .setLastSuccessfulSync(System.currentTimeMillis() - 73L * 60 * 60 * 1000)

        model.updateCurrentSteps(5_000)
        model.claimQuestReward(Quest("walk_1k", "Walk 1,000 steps", null, 1_000, 50.0, true))
        app.await { model.uiState.value.error != null }
        assertTrue(model.uiState.value.error!!, model.uiState.value.error!!.contains("RECONNECT_REQUIRED"))
        assertTrue(app.backend.rows("user_quests").none { it["user_id"] == JsonPrimitive(userId) })
        assertEquals(emptySet<String>(), model.uiState.value.completedQuestIds)
    }
}
