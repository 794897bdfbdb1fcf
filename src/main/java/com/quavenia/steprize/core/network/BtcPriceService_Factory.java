/*
 * Builds BtcPriceService objects, which need no dependencies, so the factory has no fields and
 * create() hands out one shared instance.
 */
package com.quavenia.steprize.core.network;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BtcPriceService_Factory implements Provider {
  @Override
  public BtcPriceService get() {
    return newInstance();
  }

  public static BtcPriceService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BtcPriceService newInstance() {
    return new BtcPriceService();
  }

  // Because INSTANCE lives in a nested class, it is built only when create() first touches it.
  public static final class InstanceHolder {
    static final BtcPriceService_Factory INSTANCE = new BtcPriceService_Factory();

    private InstanceHolder() {}
  }
}
