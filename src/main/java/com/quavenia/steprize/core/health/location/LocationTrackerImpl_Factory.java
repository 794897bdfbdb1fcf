/*
 * Builds LocationTrackerImpl objects: create() keeps a Context provider, and each get() reads a
 * Context from it and passes it through newInstance to the constructor.
 */
package com.quavenia.steprize.core.health.location;

import android.content.Context;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocationTrackerImpl_Factory implements Provider {
  // Set once in the constructor and read on each get(); the factory holds no other state.
  private final Provider contextProvider;

  private LocationTrackerImpl_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationTrackerImpl get() {
    return newInstance((Context) contextProvider.get());
  }

  public static LocationTrackerImpl_Factory create(Provider contextProvider) {
    return new LocationTrackerImpl_Factory(contextProvider);
  }

  public static LocationTrackerImpl newInstance(Context context) {
    return new LocationTrackerImpl(context);
  }
}
