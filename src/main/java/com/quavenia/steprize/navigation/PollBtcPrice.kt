/*
 * Fetches the price, then waits one minute, and loops until the calling coroutine is cancelled,
 * which happens at the delay.
 */
package com.quavenia.steprize.navigation

import com.quavenia.steprize.ui.dashboard.StepsDashboardViewModel
import kotlinx.coroutines.delay

internal suspend fun pollBtcPrice(dashboardViewModel: StepsDashboardViewModel) {
    while (true) {
        dashboardViewModel.fetchBtcPrice()
        delay(60_000)
    }
}
