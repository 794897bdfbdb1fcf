package com.quavenia.steprize.ui.games

import com.quavenia.steprize.core.common.StepSyncManager
import com.quavenia.steprize.testing.RunningApp
import com.quavenia.steprize.testing.await
import com.quavenia.steprize.testing.tap
import com.quavenia.steprize.testing.signInAs
import com.quavenia.steprize.ui.await
import com.quavenia.steprize.ui.dashboard.StepsDashboardViewModel
import androidx.compose.ui.test.onAllNodesWithText
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import org.junit.Assert.assertTrue
import java.time.LocalDate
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
        // The wheel's legend loads above the gift box card and moves it; tap once it stands still.
        app.await("500 coins")
        app.tap("Choose a payment method")
        app.tap("100,000 coins")
        app.tap("Confirm")
        app.await("Gift box purchased!")
        app.tap("OK")
        app.tap("Inventory")
        app.await("Pending")
    }

    @Test
    fun theFreeSpinIsUsedOnceAndTheCoinsChangeByTheReward() {
        // The operator's catalog makes the wheel land on 100 coins every time.
        listOf("r1", "r2", "r3", "r5").forEach { app.backend.update("wheel_rewards", "id", it, buildJsonObject { put("probability", 0.0) }) }
        app.backend.update("wheel_rewards", "id", "r4", buildJsonObject { put("probability", 100.0) })
        app.signInAs(email)
        app.tap("Games")
        app.await("Free spin available!")
        app.tap("Spin now")
        app.await("You won!")
        app.tap("OK")
        app.await("Next free spin", substring = true)
        assertTrue(app.compose.onAllNodesWithText("Spin now").fetchSemanticsNodes().isEmpty())
        app.await("Coins: 100")
        val profile = app.backend.rows("profiles").single { it["id"]?.jsonPrimitive?.content == userId }
        assertEquals(LocalDate.now().toEpochDay(), profile["last_free_spin_day"]!!.jsonPrimitive.long)
    }

    @Test
    fun aSpinForCoinsWithTooFewCoinsIsRefused() {
        app.setRow("profiles", userId, "coin_balance" to 50.0, "last_free_spin_day" to LocalDate.now().toEpochDay())
        app.backend.insert("user_spins", buildJsonObject {
            put("user_id", userId); put("last_spin_date", LocalDate.now().toString()); put("daily_ad_spins_count", 3)
        })
        app.signInAs(email)
        app.tap("Games")
        app.tap("Spin for 100 coins")
        app.await("Spin for coins")
        app.tap("Confirm")
        app.await("Not enough coins")
    }

    @Test
    fun aCoinSpinConfirmedTwiceQuicklyIsSpunOnce() {
        app.setRow("profiles", userId, "coin_balance" to 500.0, "last_free_spin_day" to LocalDate.now().toEpochDay())
        app.signInAs(email)
        val model = app.viewModel<GamesViewModel>()
        app.await { model.uiState.value.wheelRewards.isNotEmpty() }
        model.onCoinSpinConfirmed()
        model.onCoinSpinConfirmed()
        app.await(timeoutMillis = 20_000) { model.uiState.value.spinResult != null && !model.uiState.value.isSpinning }
        val spins = app.backend.rows("user_spins").single { it["user_id"]?.jsonPrimitive?.content == userId }
        assertEquals(1L, spins["total_spins_used"]!!.jsonPrimitive.long)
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
