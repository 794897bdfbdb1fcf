/*
 * Adapts a route string and a selector into one Function1 over c63. Either body receives the
 * stored route together with the cast argument.
 */
package com.quavenia.steprize.navigation;

import kotlin.jvm.functions.Function1;

import unnamed.c63;

public final class RouteNavLambda implements Function1 {
  // Selects which navigation lambda body this instance runs.
  public final int lambdaId;

  public final String route;

  public RouteNavLambda(String route, int lambdaId) {
    this.lambdaId = lambdaId;
    this.route = route;
  }

  @Override
  public final Object invoke(Object argument) {
    c63 receiver = (c63) argument;
    // Only 0 is matched explicitly, so ids 1, 5 or -1 all reach navigateWithPopUp.
    switch (lambdaId) {
      case 0:
        return SteprizeNavGraphKt$SteprizeNavGraph$2$1.applyRouteOptions(route, receiver);
      default:
        return SteprizeNavGraphKt$SteprizeNavGraph$4$1$1.navigateWithPopUp(route, receiver);
    }
  }
}
