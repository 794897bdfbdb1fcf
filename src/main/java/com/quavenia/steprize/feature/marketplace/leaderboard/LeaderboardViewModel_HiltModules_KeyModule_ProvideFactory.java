/*
 * Supplies the boolean key-set entry for LeaderboardViewModel as a Provider. create hands out one
 * shared stateless instance. Both get() and provide delegate to KeyModule.provide, which returns
 * true.
 */
package com.quavenia.steprize.feature.marketplace.leaderboard;

import dagger.internal.Provider;

public final class LeaderboardViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LeaderboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LeaderboardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class, so the shared instance is built only when create first touches InstanceHolder.
   */
  public static final class InstanceHolder {
    static final LeaderboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeaderboardViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
