package com.quavenia.steprize.ui.quests;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

import androidx.lifecycle.ViewModel;

/**
 * Ties both nested modules to QuestsViewModel.
 */
@OriginatingElement(
    topLevelClass = QuestsViewModel.class
)
public final class QuestsViewModel_HiltModules {
  private QuestsViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds QuestsViewModel into Hilt's view model map inside ViewModelComponent.
     */
    @HiltViewModelMap
    public abstract ViewModel binds(QuestsViewModel viewModel);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Lists QuestsViewModel in Hilt's view model key set for the activity-retained component.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
