/*
 * Registers RedemptionViewModel for Hilt's view-model lookup. BindsModule, installed in the
 * ViewModel component, maps the instance under its class key. KeyModule, installed in the
 * activity-retained component, adds a true entry with the same class key to the key set. The two
 * keys must match for the class to be found.
 */
package com.quavenia.steprize.feature.inventory;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import androidx.lifecycle.ViewModel;

@OriginatingElement(
    topLevelClass = RedemptionViewModel.class
)
public final class RedemptionViewModel_HiltModules {
  private RedemptionViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RedemptionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RedemptionViewModel vm);
  }

  /**
   * Module that provides the key value.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RedemptionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the class key tells entries apart; this value is always true.
      return true;
    }
  }
}
