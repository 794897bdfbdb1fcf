package com.quavenia.steprize.feature.marketplace;

/**
 * Keeps the view model class name used as its lazy map key.
 */
public final class MarketplaceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MarketplaceViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name, so renaming or moving the class needs this
   * updated.
   */
  public static String lazyClassKeyName = "com.quavenia.steprize.feature.marketplace.MarketplaceViewModel";
}
