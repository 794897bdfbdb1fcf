/*
 * Supplies the boolean entry for MarketplaceViewModel's key-set binding as a Provider. Both get()
 * and the static provide delegate to KeyModule.provide, which returns true.
 */
package com.quavenia.steprize.feature.marketplace;

import dagger.internal.Provider;

public final class MarketplaceViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarketplaceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketplaceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class, so the shared stateless instance is built only when create first touches
   * InstanceHolder.
   */
  public static final class InstanceHolder {
    static final MarketplaceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketplaceViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
