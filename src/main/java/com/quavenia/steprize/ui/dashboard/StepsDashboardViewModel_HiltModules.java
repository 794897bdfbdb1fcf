package com.quavenia.steprize.ui.dashboard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

import androidx.lifecycle.ViewModel;

/**
 * Holds the Hilt modules for StepsDashboardViewModel and is never instantiated.
 */
@OriginatingElement(
    topLevelClass = StepsDashboardViewModel.class
)
public final class StepsDashboardViewModel_HiltModules {
  private StepsDashboardViewModel_HiltModules() {
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the view model to Hilt's key set. The value is always true; only the entry's presence
     * counts.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into Hilt's view model map; abstract because the binding has no body.
     */
    @HiltViewModelMap
    public abstract ViewModel binds(StepsDashboardViewModel vm);
  }
}
