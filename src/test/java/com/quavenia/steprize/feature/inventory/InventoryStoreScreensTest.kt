package com.quavenia.steprize.feature.inventory

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.quavenia.steprize.testing.RunningApp
import com.quavenia.steprize.testing.await
import com.quavenia.steprize.testing.tap
import com.quavenia.steprize.testing.signInAs
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InventoryStoreScreensTest {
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
        email = "shopper$n@example.com"
        userId = account(email, "shopper$n")
        setRow("profiles", userId, "coin_balance" to 50_000.0)
    }

    @Test
    fun aShoeBoughtWithCoinsAppearsInTheInventoryAndCanBeActivated() {
        app.signInAs(email)
        app.tap("Store")
        app.tap("Get with ads")
        app.tap("Buy with coins")
        app.await("Purchase successful")
        app.tap("OK")
        app.tap("Inventory")
        app.tap("Use")
        app.await("Active shoe")
        app.await("Active")
    }

    @Test
    fun aDigitalItemPurchaseOpensASupportTicket() {
        app.signInAs(email)
        app.tap("Store")
        app.await("Netflix Premium")
        app.compose.onAllNodes(hasText("Get") and hasAnySibling(hasText("Netflix Premium"))).onFirst()
            .performScrollTo().performClick()
        app.await("Purchase successful")
        app.compose.waitUntil(15_000) {
            app.backend.rows("support_messages").any { it["user_id"]?.jsonPrimitive?.content == userId }
        }
    }

    @Test
    fun aGiftBoxIsOpenedAndClaimed() {
        app.backend.insert("user_gift_boxes", buildJsonObject { put("user_id", userId); put("status", "pending") })
        app.signInAs(email)
        app.tap("Inventory")
        app.tap("Open")
        app.tap("Claim")
        app.await("Gift box purchased!")
        app.tap("OK")
        app.await("Claimed")
        assertTrue(app.backend.rows("support_messages").any { it["user_id"]?.jsonPrimitive?.content == userId })
    }

    @Test
    fun aPendingRedemptionIsCancelledFromTheHistory() {
        app.backend.insert("redemptions", buildJsonObject {
            put("user_id", userId); put("item_name", "Gift card"); put("coin_cost", 1_000.0); put("status", "pending")
        })
        app.signInAs(email)
        app.tap("Inventory")
        app.compose.onAllNodesWithContentDescription("Redemption history").onFirst().performClick()
        app.await("Gift card")
        app.compose.onAllNodesWithContentDescription("Cancel").onFirst().performClick()
        app.tap("Confirm")
        app.await("Cancelled", substring = true)
        assertEquals("cancelled", app.backend.rows("redemptions").single()["status"]!!.jsonPrimitive.content)
    }
}
