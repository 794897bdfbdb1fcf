package com.quavenia.steprize.ui.dashboard

import com.quavenia.steprize.core.model.repository.StepRepository
import com.quavenia.steprize.testing.RunningApp
import com.quavenia.steprize.ui.await
import com.quavenia.steprize.testing.signInAs
import com.quavenia.steprize.ui.signedInUserId
import com.quavenia.steprize.ui.singleton
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StepsDashboardViewModelTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = RunningApp.startBackend()
        @JvmStatic @AfterClass fun stop() = RunningApp.stopBackend()
    }

    @get:Rule
    val app = RunningApp {
        val id = account("strider@example.com", "strider")
        setRow("profiles", id, "coin_balance" to 4321.5, "total_steps" to 98_765, "level" to 4)
    }

    @Test
    fun readyShowsTheSignedInUsersCoinsAndTodaysSteps() {
        app.signInAs("strider@example.com")
        val model = app.viewModel<StepsDashboardViewModel>()
        app.await(seen = { model.uiState.value }) { (model.uiState.value as? StepsDashboardUiState.Ready)?.coinBalance == 4321.5 }
        val ready = model.uiState.value as StepsDashboardUiState.Ready
        assertEquals("strider", ready.username)
        assertEquals(4, ready.level)

        // Steps counted today reach the dashboard through the daily log, as the tracking service records them.
        val today = LocalDate.now(ZoneId.systemDefault()).toEpochDay()
        runBlocking { app.singleton<StepRepository>("stepRepositoryImplProvider").incrementSteps(app.signedInUserId(), today, 420) }
        app.await(seen = { model.currentSteps.value }) { model.currentSteps.value == 420L }
        // The cards under the ring and the level sheet read these from Ready.
        app.await(seen = { model.uiState.value }) { (model.uiState.value as StepsDashboardUiState.Ready).caloriesBurned > 0.0 }
        val walked = model.uiState.value as StepsDashboardUiState.Ready
        assertEquals(420 * 0.762 / 1000, walked.distanceKm, 1e-9)
        assertEquals(420 * 0.045, walked.caloriesBurned, 1e-9)
        assertEquals(98_765L, walked.totalSteps)
    }
}
