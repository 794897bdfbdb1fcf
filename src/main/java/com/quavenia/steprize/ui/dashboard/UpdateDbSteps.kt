package com.quavenia.steprize.ui.dashboard

/**
 * Helper: Update database with current steps
 */
private fun StepsDashboardViewModel.updateDbSteps(steps: Long) {
    stepSyncManager.updateDbSteps(steps)
}
