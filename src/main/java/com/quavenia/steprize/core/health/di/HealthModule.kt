/*
 * Hilt module in the singleton component that binds StepSensorManager and LocationTracker to their
 * concrete classes; neither the bindings nor those classes carry a scope annotation, so each
 * injection point receives a new instance.
 */
package com.quavenia.steprize.core.health.di

import com.quavenia.steprize.core.health.location.LocationTracker
import com.quavenia.steprize.core.health.location.LocationTrackerImpl
import com.quavenia.steprize.core.health.sensor.StepSensorManager
import com.quavenia.steprize.core.health.sensor.StepSensorManagerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class HealthModule {

    @Binds
    abstract fun bindStepSensorManager(
        impl: StepSensorManagerImpl
    ): StepSensorManager

    @Binds
    abstract fun bindLocationTracker(
        impl: LocationTrackerImpl
    ): LocationTracker
}
