package com.quavenia.steprize.ui.games;

/**
 * Must equal the view model's fully qualified class name; update it on rename.
 */
public final class GiftBoxViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.quavenia.steprize.ui.games.GiftBoxViewModel";

  // Keeps a reference to the view model type.
  static GiftBoxViewModel keepFieldType;
}
