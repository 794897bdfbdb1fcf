/*
 * Declares one step_data Preferences DataStore as a Context extension, so every Context reaches
 * the same file.
 */
@file:JvmName("StepSyncManagerKt")

package com.quavenia.steprize.core.common

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Runs the DataStore's file work off the main thread.
 */
private val stepDataStoreScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

internal val Context.stepDataStore: DataStore<Preferences>
    by preferencesDataStore(name = "step_data", scope = stepDataStoreScope)
