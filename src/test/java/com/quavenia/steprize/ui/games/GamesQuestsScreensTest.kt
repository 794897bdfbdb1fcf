package com.quavenia.steprize.ui.games

import com.quavenia.steprize.core.common.StepSyncManager
import com.quavenia.steprize.testing.RunningApp
import com.quavenia.steprize.testing.await
import com.quavenia.steprize.testing.tap
import com.quavenia.steprize.testing.signInAs
import com.quavenia.steprize.ui.dashboard.StepsDashboardViewModel
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GamesQuestsScreensTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = RunningApp.startBackend()
        @JvmStatic @AfterClass fun stop() = RunningApp.stopBackend()
        private var n = 0
    }

    private lateinit var email: String
    private lateinit var userId: String

    @get:Rule
    val app = RunningApp {
        n++
        email = "player$n@example.com"
        userId = account(email, "player$n")
    }

    @Test
    fun aGiftBoxBoughtWithCoinsAppearsInTheInventory() {
        app.setRow("profiles", userId, "coin_balance" to 150_000.0)
        app.signInAs(email)
        app.tap("Games")
        app.tap("Choose a payment method")
        app.tap("100,000 coins")
        app.tap("Confirm")
        app.await("Gift box purchased!")
        app.tap("OK")
        app.tap("Inventory")
        app.await("Pending")
    }

    @Test
    fun aQuestWhoseStepsAreReachedIsClaimedOnce() {
        app.signInAs(email)
        app.tap("Quests")
        app.await("First Steps")
        // The step counter reports a walk, as the step sensor's service does.
        val steps = StepsDashboardViewModel::class.java.getDeclaredField("stepSyncManager")
            .apply { isAccessible = true }.get(app.viewModel<StepsDashboardViewModel>()) as StepSyncManager
        steps.emitSteps(1_200)
        app.await("1000 / 1000 steps")
        app.tap("Claim")
        app.await("Completed")
        assertEquals(1, app.backend.rows("user_quests").count { it["user_id"]?.jsonPrimitive?.content == userId })
    }
}
