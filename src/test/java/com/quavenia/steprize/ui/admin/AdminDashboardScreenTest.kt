package com.quavenia.steprize.ui.admin

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import com.quavenia.steprize.testing.RunningApp
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.quavenia.steprize.testing.await
import com.quavenia.steprize.testing.tap
import com.quavenia.steprize.testing.signInAs

// A text field in a dialog never lets Compose idle on a window wider than 320dp (robolectric/robolectric#8460).
@Config(qualifiers = "w320dp-h900dp-xhdpi")
@RunWith(RobolectricTestRunner::class)
class AdminDashboardScreenTest {
    companion object {
        private const val ADMIN = "admin@example.com"
        private const val WALKER = "walker@example.com"
        private val ids = mutableMapOf<String, String>()

        @JvmStatic @BeforeClass fun start() = RunningApp.startBackend(setOf(ADMIN))
        @JvmStatic @AfterClass fun stop() { RunningApp.stopBackend(); ids.clear() }
    }

    @get:Rule
    val app = RunningApp {
        if (ids.isEmpty()) {
            ids[ADMIN] = account(ADMIN, "boss")
            ids[WALKER] = account(WALKER, "walker")
        }
    }

    private val walker get() = ids.getValue(WALKER)

    private fun row(table: String, id: String) = app.backend.rows(table).first { it["id"] == JsonPrimitive(id) }

    private fun eventually(timeoutMillis: Long = 15_000, check: () -> Boolean) = app.compose.waitUntil(timeoutMillis, check)

    /** The top bar's avatar (the control left of the level chip "LV n") opens the profile. */
    private fun openProfile() {
        app.await("LV ", substring = true)
        repeat(3) {
            val chip = app.compose.onAllNodesWithText("LV ", substring = true).fetchSemanticsNodes().first().boundsInRoot
            val clickable = app.compose.onAllNodes(hasClickAction())
            val nodes = clickable.fetchSemanticsNodes()
            val avatar = nodes.indices
                .filter { nodes[it].boundsInRoot.right <= chip.left + 1 && kotlin.math.abs(nodes[it].boundsInRoot.center.y - chip.center.y) < 80 }
                .maxBy { nodes[it].boundsInRoot.right }
            clickable[avatar].performClick()
            if (runCatching { app.await("Referral program", timeoutMillis = 5_000) }.isSuccess) return
        }
        app.await("Referral program")
    }

    /**
     * Signs in. The first screen now and then stays on the start spinner (the auth check's flags race, see the
     * report); a second start of the activity gets past it.
     */
    private fun signIn(email: String) {
        if (runCatching { app.await("Sign in", timeoutMillis = 8_000) }.isFailure) app.compose.activityRule.scenario.recreate()
        app.signInAs(email)
    }

    private fun openDashboard(tab: String? = null) {
        signIn(ADMIN)
        openProfile()
        app.tap("Admin dashboard")
        app.await("Support")
        if (tab != null) app.tap(tab)
    }

    /** The text-less buttons on the row that shows [text], left to right. */
    private fun buttonsBeside(text: String): List<() -> Unit> {
        app.await(text, substring = true)
        val label = app.node(text, substring = true).fetchSemanticsNode().boundsInRoot
        val clickable = app.compose.onAllNodes(hasClickAction())
        val nodes = clickable.fetchSemanticsNodes()
        return nodes.indices.filter {
            val b = nodes[it].boundsInRoot
            b.top < label.bottom && b.bottom > label.top && b.left > label.right
        }.sortedBy { nodes[it].boundsInRoot.left }.map { i -> { clickable[i].performClick(); Unit } }
    }

    @Test
    fun aSupportMessageIsAnsweredAndItsThreadResolved() {
        app.backend.insert("support_messages", buildJsonObject {
            put("thread_id", "thread-1"); put("user_id", walker); put("text", "My steps vanished")
            put("is_from_agent", false); put("is_resolved", false)
        })
        openDashboard()
        app.tap("walker")
        app.await("My steps vanished")
        app.type("Write a reply", "We restored them")
        app.compose.onNode(hasText("Send") or androidx.compose.ui.test.hasContentDescription("Send")).performClick()
        eventually { app.backend.rows("support_messages").any { it["text"] == JsonPrimitive("We restored them") } }
        val reply = app.backend.rows("support_messages").first { it["text"] == JsonPrimitive("We restored them") }
        assertEquals(JsonPrimitive(true), reply["is_from_agent"])
        assertEquals(JsonPrimitive("thread-1"), reply["thread_id"])

        app.tap("Resolve")
        eventually { app.backend.rows("support_messages").all { it["is_resolved"] == JsonPrimitive(true) } }
    }

    @Test
    fun redemptionsAreApprovedAndRejected() {
        val a = app.backend.insert("redemptions", buildJsonObject {
            put("user_id", walker); put("item_name", "Gift card A"); put("coin_cost", 100); put("status", "pending")
        })["id"]!!.let { (it as JsonPrimitive).content }
        val b = app.backend.insert("redemptions", buildJsonObject {
            put("user_id", walker); put("item_name", "Gift card B"); put("coin_cost", 50); put("status", "pending")
        })["id"]!!.let { (it as JsonPrimitive).content }
        openDashboard("Redemptions")
        app.await("walker: Gift card A")

        buttonsBeside("Gift card A").first()()
        eventually { row("redemptions", a)["status"] == JsonPrimitive("approved") }
        app.compose.waitUntil { app.compose.onAllNodesWithText("Gift card A", substring = true).fetchSemanticsNodes().isEmpty() }
        buttonsBeside("Gift card B").last()()
        eventually { row("redemptions", b)["status"] == JsonPrimitive("rejected") }
    }

    private fun openWalkersRow() {
        openDashboard("Users")
        app.type("Search users", "walker")
        app.await("Coins")
    }

    @Test
    fun aUserIsBannedAndUnbanned() {
        openWalkersRow()
        app.tap("Ban")
        app.type("Ban duration", "0")
        app.compose.onAllNodesWithText("Ban").onLast().performClick()
        eventually { row("profiles", walker)["is_banned"] == JsonPrimitive(true) }
        app.tap("Unban")
        eventually { row("profiles", walker)["is_banned"] == JsonPrimitive(false) }
    }

    @Test
    fun aUsersCoinsAreAdjusted() {
        openWalkersRow()
        app.tap("Coins")
        app.type("Coin amount", "250")
        app.tap("Apply")
        eventually { row("profiles", walker)["coin_balance"]?.let { (it as JsonPrimitive).content.toDouble() } == 250.0 }
    }

    @Test
    fun aBroadcastReachesEveryUser() {
        openDashboard("Notify")
        app.type("Title", "Double coins")
        app.type("Message", "All weekend long")
        app.tap("Send to all")
        app.await("Notification sent")
        val sent = app.backend.rows("notifications").single { it["title"] == JsonPrimitive("Double coins") }
        assertEquals(JsonPrimitive("All weekend long"), sent["body"])
        // No target user: get_notifications shows it to every user, the walker included.
        assertTrue(sent["target_user_id"].let { it == null || it is kotlinx.serialization.json.JsonNull })
    }

    @Test
    fun aCleanupEmptiesItsTable() {
        app.backend.insert("transactions", buildJsonObject {
            put("user_id", walker); put("amount", 10); put("type", "BONUS"); put("description", "old")
        })
        openDashboard("Cleanup")
        app.tap("Transactions")
        app.tap("Confirm")
        app.await("Cleanup finished")
        assertTrue(app.backend.rows("transactions").isEmpty())
    }

    @Test
    fun aUserWhoIsNotAdminSeesNoAdminEntry() {
        signIn(WALKER)
        openProfile()
        assertTrue(app.compose.onAllNodesWithText("Admin dashboard").fetchSemanticsNodes().isEmpty())
    }
}
