package com.quavenia.steprize.navigation

import com.quavenia.steprize.testing.RunningApp
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.quavenia.steprize.testing.tap
import com.quavenia.steprize.testing.signInAs

@RunWith(RobolectricTestRunner::class)
class AppFlowTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = RunningApp.startBackend()
        @JvmStatic @AfterClass fun stop() = RunningApp.stopBackend()
    }

    @get:Rule
    val app = RunningApp { account("walker@example.com", "walker") }

    @Test
    fun aConfirmedUserSignsInAndReachesEachTab() {
        app.signInAs("walker@example.com")
        for (tab in listOf("Inventory", "Leaders", "Store", "Games", "Quests", "Home")) {
            app.tap(tab)
        }
    }
}
