/*
 * Exposes KeyModule's key-set flag as a provider whose get boxes the returned true. The factory
 * holds no state, so create hands out one shared instance.
 */
package com.quavenia.steprize.ui.profile;

import dagger.internal.Provider;

public final class AdminPanelViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AdminPanelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdminPanelViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built the first time InstanceHolder is touched, through class initialization.
     */
    static final AdminPanelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdminPanelViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
