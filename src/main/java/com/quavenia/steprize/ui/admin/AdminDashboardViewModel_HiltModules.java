/*
 * Registers AdminDashboardViewModel for Hilt's view-model lookup in two parts. KeyModule puts its
 * class key into the activity-retained component's key set. BindsModule maps the same class key to
 * the view model as a ViewModel in the view-model component. Both use LazyClassKey, so entries are
 * keyed by the class name string.
 */
package com.quavenia.steprize.ui.admin;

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
    topLevelClass = AdminDashboardViewModel.class
)
public final class AdminDashboardViewModel_HiltModules {
  private AdminDashboardViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AdminDashboardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned boolean only registers the key; the value true carries nothing else.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AdminDashboardViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AdminDashboardViewModel vm);
  }
}
