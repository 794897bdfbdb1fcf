package com.quavenia.steprize.ui.referral

import com.quavenia.steprize.testing.RunningApp
import com.quavenia.steprize.ui.await
import com.quavenia.steprize.testing.signInAs
import kotlinx.serialization.json.JsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReferralViewModelTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = RunningApp.startBackend()
        @JvmStatic @AfterClass fun stop() = RunningApp.stopBackend()
    }

    private lateinit var referrerId: String
    private lateinit var newcomerId: String

    @get:Rule
    val app = RunningApp {
        referrerId = account("host@example.com", "host")
        setRow("profiles", referrerId, "referral_code" to "HOSTWALK")
        newcomerId = account("guest@example.com", "guest")
    }

    @Test
    fun anotherAccountsCodeIsAppliedAndRecordedOnTheBackend() {
        app.signInAs("guest@example.com")
        val model = app.viewModel<ReferralViewModel>()
        model.applyReferralCode("HOSTWALK")
        app.await { model.uiState.value.codeApplied }
        assertEquals("Referral code applied!", model.uiState.value.applyCodeResult)
        val row = app.backend.rows("profiles").first { it["id"] == JsonPrimitive(newcomerId) }
        assertEquals(JsonPrimitive(referrerId), row["referred_by"])
    }
}
