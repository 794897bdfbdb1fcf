/*
 * Holds ChatViewModel's fully qualified class name, the string form of its lazy map key.
 */
package com.quavenia.steprize.feature.chat;

public final class ChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quavenia.steprize.feature.chat.ChatViewModel";

  static ChatViewModel keepFieldType;
}
