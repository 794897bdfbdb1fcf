/*
 * Makes AdminPanelViewModel reachable through Hilt's view model lookup. BindsModule, installed in
 * the view model component, binds the view model as a ViewModel into a map keyed lazily by class
 * name. KeyModule, installed in the activity-retained component, contributes the same class key
 * with the value true to the key set.
 */
package com.quavenia.steprize.ui.profile;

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
    topLevelClass = AdminPanelViewModel.class
)
public final class AdminPanelViewModel_HiltModules {
  private AdminPanelViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AdminPanelViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AdminPanelViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AdminPanelViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
