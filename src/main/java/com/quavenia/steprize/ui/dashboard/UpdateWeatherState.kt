package com.quavenia.steprize.ui.dashboard

import kotlinx.coroutines.flow.update

/**
 * Helper: Update weather in state when the dashboard is ready
 */
private fun StepsDashboardViewModel.updateWeatherState(weather: String) {
    // Only a Ready state gets the weather; weather arriving earlier is dropped.
    _uiState.update { state ->
        if (state is StepsDashboardUiState.Ready) {
            state.copy(weather = weather)
        } else state
    }
}
