/*
 * Builds WeatherService objects: create() stores a Context provider, and each get() fetches a
 * Context, casts it and passes it to newInstance, which calls the constructor.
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
public final class WeatherService_Factory implements Provider {
  private final Provider contextProvider;

  private WeatherService_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WeatherService get() {
    return newInstance((Context) contextProvider.get());
  }

  public static WeatherService_Factory create(Provider contextProvider) {
    return new WeatherService_Factory(contextProvider);
  }

  // Static entry for callers that already hold a Context and don't need the provider.
  public static WeatherService newInstance(Context context) {
    return new WeatherService(context);
  }
}
