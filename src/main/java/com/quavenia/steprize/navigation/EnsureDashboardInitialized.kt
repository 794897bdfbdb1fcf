/*
 * Delegates to the dashboard view model's ensureInitialized, with no extra logic here.
 */
package com.quavenia.steprize.navigation

import com.quavenia.steprize.ui.dashboard.StepsDashboardViewModel

internal fun ensureDashboardInitialized(dashboardViewModel: StepsDashboardViewModel) {
    dashboardViewModel.ensureInitialized()
}
