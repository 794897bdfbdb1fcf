/*
 * Provides PreferenceManager objects. Each get asks the stored Context provider for a context and
 * passes it to newInstance, which calls the constructor, so each call builds a new
 * PreferenceManager.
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
public final class PreferenceManager_Factory implements Provider<PreferenceManager> {
  private final Provider<Context> contextProvider;

  private PreferenceManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceManager get() {
    return newInstance(contextProvider.get());
  }

  public static PreferenceManager_Factory create(Provider<Context> contextProvider) {
    return new PreferenceManager_Factory(contextProvider);
  }

  // Takes the context directly and skips the provider, for callers that already have one.
  public static PreferenceManager newInstance(Context context) {
    return new PreferenceManager(context);
  }
}
