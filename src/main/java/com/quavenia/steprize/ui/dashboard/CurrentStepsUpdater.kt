/*
 * Pushes a step count into the view model's current-steps state, narrowing Long to Int.
 */
package com.quavenia.steprize.ui.dashboard

class CurrentStepsUpdater(private val viewModel: StepsDashboardViewModel) {
    operator fun invoke(steps: Long) {
        viewModel._currentSteps.value = steps.toInt()
    }
}
