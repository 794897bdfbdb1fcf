package com.quavenia.steprize.feature.inventory;

public final class InventoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This is the string representation of the key in the map.
   */
  public static String lazyClassKeyName = "com.quavenia.steprize.feature.inventory.InventoryViewModel";

  /**
   * Only the declared type is used. It ties the key string to InventoryViewModel.
   */
  static InventoryViewModel keepFieldType;
}
