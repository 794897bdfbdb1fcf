package com.quavenia.steprize.ui.admin;

public final class AdminDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Key-set entry that must stay equal to AdminDashboardViewModel's fully qualified name.
   */
  public static String lazyClassKeyName = "com.quavenia.steprize.ui.admin.AdminDashboardViewModel";

  // Keeps the view model type referenced by this key holder.
  static AdminDashboardViewModel keepFieldType;
}
