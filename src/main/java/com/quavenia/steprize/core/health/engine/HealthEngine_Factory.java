/*
 * Builds HealthEngine objects on demand: create() stores a provider of StepSensorManager, and each
 * get() asks it for a manager and hands it to newInstance, which runs the constructor.
 */
package com.quavenia.steprize.core.health.engine;

import com.quavenia.steprize.core.health.sensor.StepSensorManager;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HealthEngine_Factory implements Provider {
  private final Provider stepSensorManagerProvider;

  private HealthEngine_Factory(Provider stepSensorManagerProvider) {
    this.stepSensorManagerProvider = stepSensorManagerProvider;
  }

  @Override
  public HealthEngine get() {
    // The raw Provider returns Object, so this cast throws ClassCastException if create() was
    // given a provider of some other type.
    return newInstance((StepSensorManager) stepSensorManagerProvider.get());
  }

  public static HealthEngine_Factory create(Provider stepSensorManagerProvider) {
    return new HealthEngine_Factory(stepSensorManagerProvider);
  }

  public static HealthEngine newInstance(StepSensorManager stepSensorManager) {
    return new HealthEngine(stepSensorManager);
  }
}
