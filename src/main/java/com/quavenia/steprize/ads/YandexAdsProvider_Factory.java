/*
 * Supplies YandexAdsProvider with no dependencies: create returns a single shared factory, created
 * lazily on first use of InstanceHolder, while each get builds a new provider.
 */
package com.quavenia.steprize.ads;

import dagger.internal.Provider;

public final class YandexAdsProvider_Factory implements Provider {
  @Override
  public YandexAdsProvider get() {
    return newInstance();
  }

  public static YandexAdsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static YandexAdsProvider newInstance() {
    return new YandexAdsProvider();
  }

  public static final class InstanceHolder {
    static final YandexAdsProvider_Factory INSTANCE = new YandexAdsProvider_Factory();

    private InstanceHolder() {
    }
  }
}
