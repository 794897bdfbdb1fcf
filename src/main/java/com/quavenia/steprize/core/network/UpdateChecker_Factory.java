/*
 * Builds UpdateChecker objects from an Android Context: create() keeps the Context provider, and
 * every get() reads it and calls newInstance for a fresh UpdateChecker.
 */
package com.quavenia.steprize.core.network;

import android.content.Context;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpdateChecker_Factory implements Provider {
  private final Provider contextProvider;

  private UpdateChecker_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdateChecker get() {
    // The provider is consulted again on each call; no UpdateChecker is cached here.
    return newInstance((Context) contextProvider.get());
  }

  public static UpdateChecker_Factory create(Provider contextProvider) {
    return new UpdateChecker_Factory(contextProvider);
  }

  public static UpdateChecker newInstance(Context context) {
    return new UpdateChecker(context);
  }
}
