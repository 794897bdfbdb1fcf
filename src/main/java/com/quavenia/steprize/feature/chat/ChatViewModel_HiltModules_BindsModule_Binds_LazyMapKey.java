package com.quavenia.steprize.feature.chat;

public final class ChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This is the string representation of the key in the map.
   */
  public static String lazyClassKeyName = "com.quavenia.steprize.feature.chat.ChatViewModel";

  /**
   * Only the declared type is used. It ties the key string to ChatViewModel.
   */
  static ChatViewModel keepFieldType;
}
