package com.quavenia.steprize.ui.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

import androidx.lifecycle.ViewModel;

/**
 * Ties both nested modules to AdminPanelViewModel.
 */
@OriginatingElement(
    topLevelClass = AdminPanelViewModel.class
)
public final class AdminPanelViewModel_HiltModules {
  private AdminPanelViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds AdminPanelViewModel into Hilt's view model map inside ViewModelComponent.
     */
    @HiltViewModelMap
    public abstract ViewModel binds(AdminPanelViewModel viewModel);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Lists AdminPanelViewModel in Hilt's view model key set for the activity-retained component.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
