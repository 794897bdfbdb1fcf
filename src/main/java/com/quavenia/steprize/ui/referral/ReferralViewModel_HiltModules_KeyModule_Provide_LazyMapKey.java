package com.quavenia.steprize.ui.referral;

public final class ReferralViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReferralViewModel keepFieldType;

  /**
   * Must equal ReferralViewModel's fully qualified name. Moving or renaming the class breaks this
   * key.
   */
  public static String lazyClassKeyName = "com.quavenia.steprize.ui.referral.ReferralViewModel";
}
