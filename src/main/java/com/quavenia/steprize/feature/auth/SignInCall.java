/*
 * Function object that captures an email and password. When invoked with a t91 argument, it passes
 * all three to AuthRepository$signIn$2.signInBuilder and returns that call's result.
 */
package com.quavenia.steprize.feature.auth;

import kotlin.jvm.functions.Function1;

import unnamed.t91;

public final class SignInCall
    implements Function1 {
  public final String email;
  public final String password;

  public SignInCall(String email, String password) {
    this.email = email;
    this.password = password;
  }

  @Override
  public final Object invoke(Object p1) {
    String password = this.password;
    // The cast is unchecked, so any argument other than a t91 throws ClassCastException.
    t91 config = (t91) p1;
    return AuthRepository$signIn$2.signInBuilder(email, password, config);
  }
}
