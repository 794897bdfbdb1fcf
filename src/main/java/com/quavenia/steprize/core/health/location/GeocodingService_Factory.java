/*
 * Builds GeocodingService objects from an Android Context: create() keeps a Context provider, and
 * each get() fetches a Context and passes it to newInstance.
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
public final class GeocodingService_Factory implements Provider {
  private final Provider contextProvider;

  private GeocodingService_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GeocodingService get() {
    // A new GeocodingService is made on every call; nothing is cached in this factory.
    return newInstance((Context) contextProvider.get());
  }

  public static GeocodingService_Factory create(Provider contextProvider) {
    return new GeocodingService_Factory(contextProvider);
  }

  public static GeocodingService newInstance(Context context) {
    return new GeocodingService(context);
  }
}
