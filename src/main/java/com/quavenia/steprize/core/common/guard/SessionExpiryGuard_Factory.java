/*
 * Provides SessionExpiryGuard objects. create keeps a PreferenceManager provider, and each get
 * resolves it and passes the result to newInstance, which calls the constructor. The guard
 * receives whichever PreferenceManager the provider yields, so whether guards share one depends on
 * that provider.
 */
package com.quavenia.steprize.core.common.guard;

import com.quavenia.steprize.core.common.PreferenceManager;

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
public final class SessionExpiryGuard_Factory implements Provider<SessionExpiryGuard> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private SessionExpiryGuard_Factory(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public SessionExpiryGuard get() {
    // A new guard is built on every call, and the preference dependency is resolved just before
    // it.
    return newInstance(preferenceManagerProvider.get());
  }

  public static SessionExpiryGuard_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new SessionExpiryGuard_Factory(preferenceManagerProvider);
  }

  // Static constructor path for callers that already hold a PreferenceManager.
  public static SessionExpiryGuard newInstance(PreferenceManager preferenceManager) {
    return new SessionExpiryGuard(preferenceManager);
  }
}
