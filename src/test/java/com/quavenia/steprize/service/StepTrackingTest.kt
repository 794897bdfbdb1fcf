package com.quavenia.steprize.service

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.test.core.app.ApplicationProvider
import com.quavenia.steprize.testing.InjectingApplication
import com.quavenia.steprize.testing.TestApp
import com.quavenia.steprize.testing.awaitValue
import java.time.LocalDate
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
@Config(application = InjectingApplication::class)
class StepTrackingTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val sensors = shadowOf(context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
    private val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER).also { sensors.addSensor(it) }
    private val app = TestApp().also { (context as InjectingApplication).testApp = it }

    @After
    fun close() {
        StepTrackingService.isServiceRunning = false
        app.close()
    }

    private fun count(value: Float) =
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(floatArrayOf(value)).build())

    @Test
    fun counterStepsReachTheDayLogTheLiveCountAndInBatchesTheBackend() = runBlocking {
        val me = app.signedInUser("walker@example.com", "walker")
        app.profileRepository.syncProfile(me)
        val today = LocalDate.now().toEpochDay()
        val service = Robolectric.buildService(StepTrackingService::class.java,
            Intent().setAction(StepTrackingService.ACTION_START_TRACKING)).create().startCommand(0, 1)

        count(5_000f) // the first reading only sets the baseline
        delay(500) // the service's step collector subscribes on its own thread
        count(5_012f)

        assertEquals(12L, app.stepSyncManager.currentSteps.awaitValue { it == 12L })
        assertEquals(12L, app.stepRepository.getDailyStepsFlow(me, today).awaitValue { it == 12L })
        withTimeout(10_000) { while (app.backend.rows("daily_logs").isEmpty()) delay(50) }
        val log = app.backend.rows("daily_logs").single()
        assertEquals(today, log["epoch_day"]!!.jsonPrimitive.long)
        assertEquals(10L, log["steps"]!!.jsonPrimitive.long) // one batch of ten; two wait for the next flush
        service.destroy()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aBootBroadcastStartsTracking() {
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        ShadowLooper.idleMainLooper()
        val started = shadowOf(context as android.app.Application).nextStartedService
        assertEquals(StepTrackingService::class.java.name, started.component!!.className)
        assertEquals(StepTrackingService.ACTION_START_TRACKING, started.action)
    }
}
