/*
 * Registers MarketplaceViewModel with Hilt's view-model lookup through two nested modules keyed by
 * the same class. KeyModule, in the activity-retained component, adds the class to the key set of
 * injectable view models. BindsModule, in the view-model component, maps that class key to the
 * MarketplaceViewModel binding typed as ViewModel.
 */
package com.quavenia.steprize.feature.marketplace;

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
    topLevelClass = MarketplaceViewModel.class
)
public final class MarketplaceViewModel_HiltModules {
  private MarketplaceViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true carries no data. Only the presence of the class key in the set matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MarketplaceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MarketplaceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarketplaceViewModel vm);
  }
}
