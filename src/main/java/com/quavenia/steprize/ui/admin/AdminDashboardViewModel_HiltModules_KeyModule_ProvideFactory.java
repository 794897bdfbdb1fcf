/*
 * Exposes the KeyModule boolean as a Provider through one shared instance kept in InstanceHolder.
 * The JVM creates that instance the first time create() reads it. get() and provide() both just
 * forward to KeyModule.provide.
 */
package com.quavenia.steprize.ui.admin;

import dagger.internal.Provider;

public final class AdminDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AdminDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdminDashboardViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final AdminDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdminDashboardViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
