/*
 * Builds StepSensorManagerImpl objects from a Context: create() wraps the Context provider, and
 * each get() reads from it and calls newInstance, which runs the constructor.
 */
package com.quavenia.steprize.core.health.sensor;

import android.content.Context;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StepSensorManagerImpl_Factory implements Provider {
  private final Provider contextProvider;

  private StepSensorManagerImpl_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StepSensorManagerImpl get() {
    // The cast to Context fails with ClassCastException if create() was given a provider of
    // another type.
    return newInstance((Context) contextProvider.get());
  }

  public static StepSensorManagerImpl_Factory create(Provider contextProvider) {
    return new StepSensorManagerImpl_Factory(contextProvider);
  }

  public static StepSensorManagerImpl newInstance(Context context) {
    return new StepSensorManagerImpl(context);
  }
}
