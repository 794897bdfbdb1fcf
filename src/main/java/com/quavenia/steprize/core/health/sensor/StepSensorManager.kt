/*
 * Contract for a step source that invokes a callback once per detected step.
 */
package com.quavenia.steprize.core.health.sensor

interface StepSensorManager {
    fun startListening(onStepDetected: () -> Unit)
    fun stopListening()
}
