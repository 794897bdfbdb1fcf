/*
 * Converts a step count to distance at 0.762 m per step and to calories at 0.045 per step, so
 * 1,000 steps give 0.762 km and 45 calories.
 */
package com.quavenia.steprize.ui.dashboard

import kotlinx.coroutines.flow.update

class DistanceCalorieUpdater(private val viewModel: StepsDashboardViewModel) {
    operator fun invoke(displaySteps: Int) {
        val distanceKm = (displaySteps * 0.762) / 1000
        val calories = displaySteps * 0.045

        // Only a Ready state is changed; any other state passes through untouched.
        viewModel._uiState.update { state ->
            if (state is StepsDashboardUiState.Ready) {
                state.copy(
                    distanceKm = distanceKm,
                    caloriesBurned = calories
                )
            } else {
                state
            }
        }
    }
}
