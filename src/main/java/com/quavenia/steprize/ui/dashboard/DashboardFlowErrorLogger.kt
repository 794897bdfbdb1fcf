/*
 * Flow error handler that logs the throwable's message through Timber and emits nothing
 * downstream.
 */
package com.quavenia.steprize.ui.dashboard

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class DashboardFlowErrorLogger {
    suspend operator fun invoke(collector: FlowCollector<StepsDashboardUiState.Ready>, e: Throwable) {
        Timber.e("Flow error: ${e.message}")
    }
}
