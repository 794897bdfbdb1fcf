/*
 * Bridges the step sensor to a hot flow: start registers a callback with the injected
 * StepSensorManager, stop unregisters it, and both flows are exposed read-only as SharedFlow.
 */
package com.quavenia.steprize.core.health.engine

import com.quavenia.steprize.core.health.sensor.StepSensorManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

// ── Core Engine ───────────────────────────────────────────────────────────
class HealthEngine(
    private val stepSensorManager: StepSensorManager
) {

    private val _rawSteps = MutableSharedFlow<Long>(extraBufferCapacity = 256)
    val rawSteps: SharedFlow<Long> = _rawSteps

    private val _verifiedSteps = MutableSharedFlow<Long>(extraBufferCapacity = 256)
    val verifiedSteps: SharedFlow<Long> = _verifiedSteps

    fun start() {
        stepSensorManager.startListening {
            // tryEmit never suspends; each detected step is emitted as the value 1 and is lost if
            // nobody is collecting.
            _rawSteps.tryEmit(1L)
        }
    }

    fun stop() {
        stepSensorManager.stopListening()
    }
}
