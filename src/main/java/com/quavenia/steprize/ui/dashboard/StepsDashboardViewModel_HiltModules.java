/*
 * Registers StepsDashboardViewModel with Hilt's view-model lookup through two multibinding modules
 * that use the same class key. KeyModule adds that key to the key-set map in the activity-retained
 * component. BindsModule maps the same key to the concrete view model in the view-model component.
 */
package com.quavenia.steprize.ui.dashboard;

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
    topLevelClass = StepsDashboardViewModel.class
)
public final class StepsDashboardViewModel_HiltModules {
  private StepsDashboardViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StepsDashboardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant marker. The class key of the map entry is what registers the view
      // model.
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
    @LazyClassKey(StepsDashboardViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StepsDashboardViewModel vm);
  }
}
