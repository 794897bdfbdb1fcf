/*
 * Function object holding an email, username and password. invoke casts its single argument to t91
 * and forwards the four values to AuthRepository$signUp$2.signUpBuilder, returning whatever that
 * call returns.
 */
package com.quavenia.steprize.feature.auth;

import kotlin.jvm.functions.Function1;

import unnamed.t91;

public final class SignUpCall
    implements Function1 {
  public final String email;
  public final String username;
  public final String password;

  public SignUpCall(String email, String username, String password) {
    this.email = email;
    this.username = username;
    this.password = password;
  }

  @Override
  public final Object invoke(Object p1) {
    String password = this.password;
    // An argument that is not a t91 fails here with ClassCastException before the builder runs.
    t91 config = (t91) p1;
    return AuthRepository$signUp$2.signUpBuilder(email, username, password, config);
  }
}
