package com.quavenia.steprize.ui.dashboard;

/**
 * Must equal the view model's fully qualified class name; update it on rename.
 */
public final class StepsDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.quavenia.steprize.ui.dashboard.StepsDashboardViewModel";

  // Keeps a reference to the view model type.
  static StepsDashboardViewModel keepFieldType;
}
