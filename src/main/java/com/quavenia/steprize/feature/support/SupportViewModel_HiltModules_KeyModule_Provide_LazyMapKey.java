package com.quavenia.steprize.feature.support;

public final class SupportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Holds SupportViewModel's fully qualified name as the key-set entry, so it must change whenever
   * the class is renamed or moved.
   */
  public static String lazyClassKeyName = "com.quavenia.steprize.feature.support.SupportViewModel";

  // Keeps the view model type referenced by this key holder.
  static SupportViewModel keepFieldType;
}
