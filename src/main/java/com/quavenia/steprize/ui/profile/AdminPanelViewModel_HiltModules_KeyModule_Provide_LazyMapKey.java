/*
 * Class name used as the lazy map key for the key-set entry, with a typed field.
 */
package com.quavenia.steprize.ui.profile;

public final class AdminPanelViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AdminPanelViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quavenia.steprize.ui.profile.AdminPanelViewModel";
}
