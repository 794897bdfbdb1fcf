/*
 * Exposes KeyModule's true entry as a Provider. create returns one shared instance held by
 * InstanceHolder. get() boxes the result of provide(), which simply delegates to
 * KeyModule.provide().
 */
package com.quavenia.steprize.feature.inventory;

import dagger.internal.Provider;

public final class InventoryViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InventoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InventoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when this holder class is first used, which happens on the first create()
   * call.
   */
  public static final class InstanceHolder {
    static final InventoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InventoryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
