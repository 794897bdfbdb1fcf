/*
 * Holds AuthViewModel's fully qualified class name, used as the lazy map key for KeyModule's
 * provide entry.
 */
package com.quavenia.steprize.feature.auth;

public final class AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AuthViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.quavenia.steprize.feature.auth.AuthViewModel";
}
