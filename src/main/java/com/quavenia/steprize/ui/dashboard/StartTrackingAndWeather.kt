package com.quavenia.steprize.ui.dashboard

import com.quavenia.steprize.service.StepTrackingService

/**
 * Helper: Start step tracking service when permitted and not running, then fetch weather
 */
private fun StepsDashboardViewModel.startTrackingAndWeather() {
    if (checkPermissions()) {
        if (!StepTrackingService.isServiceRunning) {
            startTrackingService()
        }
    }
    // Weather is fetched even without permission or when tracking already runs.
    fetchWeather()
}
