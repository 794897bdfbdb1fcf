/*
 * Wraps three navigation-option functions as one Function1, choosing the body by lambdaId.
 */
package com.quavenia.steprize.navigation;

import kotlin.jvm.functions.Function1;

import unnamed.c63;

public final class NavGraphLambda implements Function1 {
  // Selects which navigation lambda body this instance runs.
  public final int lambdaId;

  public NavGraphLambda(int lambdaId) {
    this.lambdaId = lambdaId;
  }

  @Override
  public final Object invoke(Object argument) {
    // A non-c63 argument throws ClassCastException here, before any branch runs.
    c63 receiver = (c63) argument;
    // Only 0 and 1 have their own cases, so 2, 7 or -1 all run the default body.
    switch (lambdaId) {
      case 0:
        return SteprizeNavGraphKt$SteprizeNavGraph$4$1$1.applyPopUpOptions(receiver);
      case 1:
        return SteprizeNavGraphKt$SteprizeNavGraph$7$1$23$1$1.applyNavOptions(receiver);
      default:
        return SteprizeNavGraphKt$SteprizeNavGraph$7$1$5$2$1.applyNavOptions(receiver);
    }
  }
}
