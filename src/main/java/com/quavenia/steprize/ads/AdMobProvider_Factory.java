/*
 * Supplies AdMobProvider with no dependencies: create returns one shared factory, built lazily on
 * first use of InstanceHolder, and each get constructs a new provider.
 */
package com.quavenia.steprize.ads;

import dagger.internal.Provider;

public final class AdMobProvider_Factory implements Provider {
  @Override
  public AdMobProvider get() {
    return newInstance();
  }

  public static AdMobProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdMobProvider newInstance() {
    return new AdMobProvider();
  }

  public static final class InstanceHolder {
    static final AdMobProvider_Factory INSTANCE = new AdMobProvider_Factory();

    private InstanceHolder() {
    }
  }
}
