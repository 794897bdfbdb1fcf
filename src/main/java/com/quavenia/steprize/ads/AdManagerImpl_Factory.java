/*
 * Builds AdManagerImpl from three providers: a context, a primary ad provider and a fallback ad
 * provider. Each get call asks every provider for a value and constructs a new manager, and
 * newInstance builds one from values already at hand.
 */
package com.quavenia.steprize.ads;

import android.content.Context;

import com.quavenia.steprize.core.model.AdProvider;

import dagger.internal.Provider;

public final class AdManagerImpl_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider primaryProvider;

  private final Provider fallbackProvider;

  private AdManagerImpl_Factory(Provider contextProvider, Provider primaryProvider,
      Provider fallbackProvider) {
    this.contextProvider = contextProvider;
    this.primaryProvider = primaryProvider;
    this.fallbackProvider = fallbackProvider;
  }

  /**
   * Arguments go in context, primary, fallback order; swapping the two ad providers would still
   * compile.
   */
  @Override
  public AdManagerImpl get() {
    return newInstance((Context) contextProvider.get(), (AdProvider) primaryProvider.get(),
        (AdProvider) fallbackProvider.get());
  }

  public static AdManagerImpl_Factory create(Provider contextProvider,
      Provider primaryProvider, Provider fallbackProvider) {
    return new AdManagerImpl_Factory(contextProvider, primaryProvider, fallbackProvider);
  }

  public static AdManagerImpl newInstance(Context context, AdProvider primary,
      AdProvider fallback) {
    return new AdManagerImpl(context, primary, fallback);
  }
}
