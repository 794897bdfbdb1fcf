/*
 * Holds InventoryViewModel's fully qualified name, used as the string form of its lazy class key.
 */
package com.quavenia.steprize.feature.inventory;

public final class InventoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quavenia.steprize.feature.inventory.InventoryViewModel";

  static InventoryViewModel keepFieldType;
}
