package com.quavenia.steprize.ui.games

import com.quavenia.steprize.testing.RunningApp
import com.quavenia.steprize.ui.await
import com.quavenia.steprize.testing.signInAs
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GiftBoxViewModelTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = RunningApp.startBackend()
        @JvmStatic @AfterClass fun stop() = RunningApp.stopBackend()
    }

    private lateinit var userId: String

    @get:Rule
    val app = RunningApp {
        userId = account("saver@example.com", "saver")
        setRow("profiles", userId, "coin_balance" to 500.0)
    }

    @Test
    fun aCoinPurchaseWithoutEnoughCoinsIsRefused() {
        app.signInAs("saver@example.com")
        val model = app.viewModel<GiftBoxViewModel>()
        model.purchaseWithCoins()
        app.await { model.uiState.value.error == "Not enough coins for a gift box." }
        assertEquals(false, model.uiState.value.success)
        val balance = app.backend.rows("profiles").first { it["id"] == JsonPrimitive(userId) }["coin_balance"]!!.jsonPrimitive.double
        assertEquals(500.0, balance, 0.0)
    }
}
