package com.quavenia.steprize.ui.admin;

public final class AdminDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Map key that must stay equal to AdminDashboardViewModel's fully qualified name.
   */
  public static String lazyClassKeyName = "com.quavenia.steprize.ui.admin.AdminDashboardViewModel";

  // Keeps the view model type referenced by this key holder.
  static AdminDashboardViewModel keepFieldType;
}
