/*
 * Class name used as the lazy map key for the key-set entry, with a typed field.
 */
package com.quavenia.steprize.ui.quests;

public final class QuestsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static QuestsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quavenia.steprize.ui.quests.QuestsViewModel";
}
