/*
 * Registers InventoryViewModel for Hilt's view-model lookup. BindsModule, installed in the
 * ViewModel component, maps the instance under its class key. KeyModule, installed in the
 * activity-retained component, adds a true entry under that same class key to the key set. If
 * either half is removed or uses a different key, the lookup for this class breaks.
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
    topLevelClass = InventoryViewModel.class
)
public final class InventoryViewModel_HiltModules {
  private InventoryViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InventoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InventoryViewModel vm);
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
    @LazyClassKey(InventoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The class key carries the meaning; the value is always true.
      return true;
    }
  }
}
