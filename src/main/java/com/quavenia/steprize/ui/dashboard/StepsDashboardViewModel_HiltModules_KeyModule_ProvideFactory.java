/*
 * Exposes KeyModule.provide() as a provider for the graph. create() returns one shared instance,
 * built when InstanceHolder is first loaded, and get() boxes the always-true result into a
 * Boolean.
 */
package com.quavenia.steprize.ui.dashboard;

import dagger.internal.Provider;

public final class StepsDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StepsDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StepsDashboardViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final StepsDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StepsDashboardViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
