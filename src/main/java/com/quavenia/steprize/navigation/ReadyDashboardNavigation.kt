/*
 * Navigates to the dashboard only for a non-null Ready state that is not banned. A null or banned
 * state leaves navigation untouched.
 */
package com.quavenia.steprize.navigation

import androidx.navigation.NavHostController
import com.quavenia.steprize.ui.dashboard.StepsDashboardUiState

internal fun navigateToDashboardIfReady(readyState: StepsDashboardUiState.Ready?, navController: NavHostController) {
    if (readyState == null || readyState.isBanned) return
    navController.navigate("dashboard") {
        popUpTo(0) { inclusive = true }
    }
}
