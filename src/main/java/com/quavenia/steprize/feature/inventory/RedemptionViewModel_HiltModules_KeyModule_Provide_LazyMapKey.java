/*
 * Holds RedemptionViewModel's fully qualified name, used as the string form of its lazy class key.
 */
package com.quavenia.steprize.feature.inventory;

public final class RedemptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quavenia.steprize.feature.inventory.RedemptionViewModel";

  static RedemptionViewModel keepFieldType;
}
