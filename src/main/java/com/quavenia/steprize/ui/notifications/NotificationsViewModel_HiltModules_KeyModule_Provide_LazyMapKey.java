/*
 * Holds the class name used as the lazy map key for the key-set entry, plus a view-model-typed
 * field.
 */
package com.quavenia.steprize.ui.notifications;

public final class NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NotificationsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quavenia.steprize.ui.notifications.NotificationsViewModel";
}
