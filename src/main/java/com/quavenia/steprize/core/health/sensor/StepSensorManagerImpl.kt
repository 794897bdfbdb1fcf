/*
 * Turns the hardware step counter, or the step detector when no counter exists, into one callback
 * invocation per step. Sensor events are handed to a single-threaded coroutine scope, which
 * converts cumulative counter readings into steps against the last reading stored in
 * SharedPreferences, so that reading survives process restarts. startListening stores the callback
 * and registers a sensor; stopListening unregisters and clears it.
 */
package com.quavenia.steprize.core.health.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * Step counting strategy:
 *
 * 1. STEP_COUNTER available:
 *    Cumulative count since last reboot.
 *    - Detects reboot via currentValue < lastCounter and resets the baseline.
 *    - Fires diff.coerceAtMost(200) step events per update.
 *
 * 2. STEP_DETECTOR only:
 *    One event ~= 1 step.
 *
 * 3. Neither: no sensors.
 */
class StepSensorManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : StepSensorManager, SensorEventListener {

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    private val stepCounterSensor: Sensor? =
        sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)

    private val stepDetectorSensor: Sensor? =
        sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)

    // true = STEP_COUNTER is active; false = STEP_DETECTOR is active
    private val usingCounterSensor: Boolean get() = stepCounterSensor != null

    /**
     * Volatile because start and stop write these on the caller's thread while onStepDetected is
     * read on the sensorScope thread.
     */
    @Volatile
    private var onStepDetected: (() -> Unit)? = null
    @Volatile
    private var isListening = false

    /**
     * limitedParallelism(1) runs handlers one at a time, so the read-compare-write of the stored
     * reading cannot interleave; SupervisorJob keeps one failing handler from cancelling the
     * scope.
     */
    private val sensorScope = CoroutineScope(Dispatchers.Default.limitedParallelism(1) + SupervisorJob())

    init {
        if (stepCounterSensor == null && stepDetectorSensor == null) {
            Timber.e("Bu cihazda adım sensörü BULUNAMADI!")
        } else {
            Timber.d("Sensör türü: ${if (usingCounterSensor) "STEP_COUNTER" else "STEP_DETECTOR"}")
        }
    }

    private fun fireStep() {
        onStepDetected?.invoke()
    }

    /**
     * Example: stored 1000, reading 1037 fires 37 steps and stores 1037; a following reading of
     * 1500 gives diff 463, fires only 200 and stores 1500, so the other 263 are not counted.
     */
    private fun handleStepCounter(currentValue: Float) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val baselineSet  = prefs.getBoolean(KEY_BASELINE_SET, false)
        val lastCounter  = prefs.getFloat(KEY_LAST_COUNTER, -1f)

        // The first reading ever, or one below the stored value (such as 12 after a reboot left
        // 1500 stored), only records a new starting point and counts nothing.
        if (!baselineSet || currentValue < lastCounter) {
            // No baseline yet or device rebooted — save baseline, no steps yet.
            // lastCounter is written alongside baseline so that
            // the diff on the very next event starts from this value.
            prefs.edit()
                .putFloat(KEY_BASELINE, currentValue)
                .putFloat(KEY_LAST_COUNTER, currentValue)
                .putBoolean(KEY_BASELINE_SET, true)
                .apply()
            Timber.d("Baseline set: $currentValue (reboot=${currentValue < lastCounter})")
            return
        }

        // toLong truncates, so a difference of 0.7 counts as 0; the stored value is then left
        // unchanged, so the fraction still counts once later readings add up.
        val diff = (currentValue - lastCounter).toLong()
        if (diff <= 0) return

        // apply writes to disk asynchronously, but it updates the in-memory preferences at once,
        // so the next handler reads the new value.
        prefs.edit().putFloat(KEY_LAST_COUNTER, currentValue).apply()

        // Cap large jumps at 200 steps per update.
        val clampedDiff = diff.coerceAtMost(200L)
        if (clampedDiff != diff) Timber.w("Büyük adım farkı kırpıldı: $diff → $clampedDiff")
        repeat(clampedDiff.toInt()) { fireStep() }
        Timber.v("STEP_COUNTER diff=$diff, fired=$clampedDiff, current=$currentValue")
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        Timber.d("Accuracy changed: $accuracy")
    }

    /**
     * A null event is ignored; other sensor types fall through the when.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        event ?: return
        sensorScope.launch {
            when (event.sensor.type) {
                Sensor.TYPE_STEP_COUNTER -> handleStepCounter(event.values[0])
                // The detector reports 1.0 per step, so smaller values count nothing.
                Sensor.TYPE_STEP_DETECTOR -> if (event.values[0] >= 1.0f) fireStep()
            }
        }
    }

    @Suppress("MissingPermission")
    override fun startListening(onStepDetected: () -> Unit) {
        // A second call replaces the callback instead of adding one; unregistering first keeps
        // each event from being delivered twice.
        if (isListening) {
            // Already registered — unregister first to prevent double-counting.
            Timber.w("startListening called again — unregistering first to prevent double-count")
            sensorManager.unregisterListener(this)
            isListening = false
        }
        this.onStepDetected = onStepDetected
        registerSensor()
    }

    /**
     * Clearing the callback means events already queued in sensorScope fire nothing.
     */
    override fun stopListening() {
        sensorManager.unregisterListener(this)
        onStepDetected = null
        isListening = false
    }

    /**
     * Registers one sensor only, the counter when present; isListening becomes true only if the
     * framework accepts the registration.
     */
    private fun registerSensor() {
        // Prefer hardware counter; fall back to detector
        val sensor = stepCounterSensor ?: stepDetectorSensor
        if (sensor == null) { Timber.e("Kayıt edilecek sensör yok!"); return }

        val registered = sensorManager.registerListener(
            this,
            sensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )
        if (registered) isListening = true
        Timber.d("Sensör kaydı: $registered (${sensor.name}), isListening=$isListening")
    }

    /**
     * Changing these keys discards the stored reading, so the next counter event only resets the
     * starting point.
     */
    companion object {
        private const val PREFS_NAME = "step_sensor_prefs"
        private const val KEY_BASELINE = "counter_baseline"
        private const val KEY_BASELINE_SET = "baseline_is_set"
        private const val KEY_LAST_COUNTER = "last_counter_value"
    }
}
