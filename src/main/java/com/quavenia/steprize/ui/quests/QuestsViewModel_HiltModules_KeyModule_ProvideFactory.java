/*
 * Wraps KeyModule's key-set flag in a provider whose get boxes the returned true. The factory is
 * stateless, so create returns a single shared instance.
 */
package com.quavenia.steprize.ui.quests;

import dagger.internal.Provider;

public final class QuestsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuestsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuestsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created lazily, the first time InstanceHolder is initialized.
     */
    static final QuestsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuestsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
