/*
 * Replaces the view model's whole UI state with the given Ready state.
 */
package com.quavenia.steprize.ui.dashboard

class ReadyStateSetter(
    private val viewModel: StepsDashboardViewModel
) {
    suspend operator fun invoke(state: StepsDashboardUiState.Ready) {
        viewModel._uiState.value = state
    }
}
