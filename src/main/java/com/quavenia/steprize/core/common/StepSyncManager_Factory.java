/*
 * Provides StepSyncManager objects. Each get resolves the stored Context provider and hands the
 * context to newInstance, which calls the constructor, so every get returns a new StepSyncManager.
 */
package com.quavenia.steprize.core.common;

import android.content.Context;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class StepSyncManager_Factory implements Provider<StepSyncManager> {
  private final Provider<Context> contextProvider;

  private StepSyncManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StepSyncManager get() {
    return newInstance(contextProvider.get());
  }

  public static StepSyncManager_Factory create(Provider<Context> contextProvider) {
    return new StepSyncManager_Factory(contextProvider);
  }

  // Builds the manager straight from a context, with no provider involved.
  public static StepSyncManager newInstance(Context context) {
    return new StepSyncManager(context);
  }
}
