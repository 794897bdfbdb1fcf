/*
 * Holds today's step count in a StateFlow and saves it with its epoch day in the step_data
 * DataStore, so a count saved on an earlier day loads as 0. On creation the saved value loads in
 * the background; updateDbSteps replaces and saves the count, emitSteps adds steps in memory only,
 * and resetForNewDay saves and publishes 0.
 */
package com.quavenia.steprize.core.common

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StepSyncManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val DB_STEPS_KEY = longPreferencesKey("db_steps_today_v2")
    private val DB_STEPS_DAY_KEY = longPreferencesKey("db_steps_day_v2")

    /**
     * SupervisorJob keeps one failed save from cancelling later ones.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private val writeMutex = Mutex()

    private val _dbSteps = MutableStateFlow(0L)
    val currentSteps: StateFlow<Long> = _dbSteps.asStateFlow()

    init {
        scope.launch {
            val today = LocalDate.now(ZoneId.systemDefault()).toEpochDay()
            val prefs = context.stepDataStore.data.first()
            val storedDay = prefs[DB_STEPS_DAY_KEY] ?: 0L
            val storedSteps = prefs[DB_STEPS_KEY] ?: 0L
            // compareAndSet keeps the loaded value only while the count is still 0, so updates
            // arriving before loading finishes are not overwritten.
            _dbSteps.compareAndSet(0L, if (storedDay == today) storedSteps else 0L)
        }
    }

    fun updateDbSteps(steps: Long) {
        _dbSteps.value = steps
        // UNDISPATCHED starts the save on the caller's thread until it suspends, and the mutex
        // runs saves one at a time in call order.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            writeMutex.withLock {
                val today = LocalDate.now(ZoneId.systemDefault()).toEpochDay()
                context.stepDataStore.edit { prefs ->
                    prefs[DB_STEPS_KEY] = steps
                    prefs[DB_STEPS_DAY_KEY] = today
                }
            }
        }
    }

    /**
     * Counts steps the sensor just reported, so the screens see them before the next database read.
     */
    fun emitSteps(steps: Long) {
        _dbSteps.value += steps
    }

    fun incrementSteps(steps: Long) {}
    fun onStepsSynced(syncedCount: Long) {}
    suspend fun getUnsyncedSteps(): Long = 0L

    suspend fun resetForNewDay() {
        val today = LocalDate.now(ZoneId.systemDefault()).toEpochDay()
        context.stepDataStore.edit { prefs ->
            prefs[DB_STEPS_KEY] = 0L
            prefs[DB_STEPS_DAY_KEY] = today
        }
        _dbSteps.value = 0L
    }
}
