package com.quavenia.steprize.ui.notifications

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.quavenia.steprize.testing.RunningApp
import com.quavenia.steprize.testing.await
import com.quavenia.steprize.testing.tap
import com.quavenia.steprize.testing.signInAs
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsScreensTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = RunningApp.startBackend()
        @JvmStatic @AfterClass fun stop() = RunningApp.stopBackend()
    }

    @get:Rule
    val app = RunningApp {
        val me = account("reader@example.com", "reader")
        for (title in listOf("Weekly challenge", "New shoes in store")) {
            backend.insert("notifications", buildJsonObject {
                put("title", title); put("body", "$title body"); put("type", "general")
                put("target_user_id", me); put("is_active", true)
            })
        }
    }

    @Test
    fun notificationsMarkedReadLowerTheBadgeAndClearAllEmptiesTheList() {
        app.signInAs("reader@example.com")
        app.await("2")
        // The bell: the top bar's button without a label.
        val buttons = app.compose.onAllNodes(hasClickAction() and !hasText("", substring = true))
        val bell = buttons.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.top < 150f }
        buttons[bell].performClick()
        app.await("Notifications")
        app.tap("Weekly challenge")
        app.await("1")
        app.tap("Mark all as read")
        app.compose.waitUntil(15_000) { app.compose.onAllNodesWithText("1").fetchSemanticsNodes().isEmpty() }
        assertEquals(2, app.backend.rows("notification_states").count { it["is_read"]?.jsonPrimitive?.boolean == true })
        app.tap("Clear all")
        app.await("No notifications")
    }
}
