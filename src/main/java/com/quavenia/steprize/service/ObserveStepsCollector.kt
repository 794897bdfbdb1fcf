/*
 * Counts each emitted value as exactly one step and ignores the emitted number itself.
 */
package com.quavenia.steprize.service

import kotlinx.coroutines.flow.FlowCollector

private class ObserveStepsCollector(private val service: StepTrackingService) :
    FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        service.processOneStep()
    }
}
