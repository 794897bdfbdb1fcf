package com.quavenia.steprize.ui.dashboard

/**
 * Helper: Reset step sync state for a new day
 */
private suspend fun StepsDashboardViewModel.resetForNewDay() {
    stepSyncManager.resetForNewDay()
}
