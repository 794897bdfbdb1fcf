package com.quavenia.steprize.feature.marketplace.leaderboard

import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import com.quavenia.steprize.testing.RunningApp
import com.quavenia.steprize.testing.await
import com.quavenia.steprize.testing.tap
import com.quavenia.steprize.testing.signInAs
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class LeaderboardScreensTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = RunningApp.startBackend()
        @JvmStatic @AfterClass fun stop() = RunningApp.stopBackend()
    }

    @get:Rule
    val app = RunningApp {
        val today = LocalDate.now(ZoneOffset.UTC).toEpochDay()
        val alpha = account("alpha@example.com", "alpha")
        val beta = account("beta@example.com", "beta")
        account("gamma@example.com", "gamma")
        setRow("profiles", alpha, "total_steps" to 90_000, "latitude" to 40.41, "longitude" to 49.87)
        setRow("profiles", beta, "total_steps" to 50_000, "latitude" to 40.42, "longitude" to 49.86)
        // alpha walked the last three days, beta only today.
        for (day in today - 2..today) backend.insert("daily_logs", buildJsonObject { put("user_id", alpha); put("epoch_day", day); put("steps", 4_000) })
        backend.insert("daily_logs", buildJsonObject { put("user_id", beta); put("epoch_day", today); put("steps", 4_000) })
    }

    private fun top(text: String): Float {
        app.await(text)
        return app.compose.onAllNodesWithText(text).onLast().getUnclippedBoundsInRoot().top.value
    }

    private fun assertListed(vararg names: String) {
        val tops = names.map { top(it) }
        assertTrue("${names.toList()} at $tops", tops.zipWithNext().all { (a, b) -> a < b })
    }

    @Test
    fun eachTabListsTheUsersInOrder() {
        app.signInAs("gamma@example.com")
        app.tap("Leaders")
        assertListed("alpha", "beta", "gamma")
        app.tap("Streaks")
        app.await("3 days")
        assertListed("alpha", "beta")
        app.tap("Nearby")
        app.await("90,000")
        assertListed("alpha", "beta")
    }
}
