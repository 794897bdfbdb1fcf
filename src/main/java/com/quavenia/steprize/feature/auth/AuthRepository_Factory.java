/*
 * Supplies AuthRepository to Dagger: the factory keeps a SupabaseClient provider, and each get
 * call takes a client from it and constructs a new repository through newInstance.
 */
package com.quavenia.steprize.feature.auth;

import dagger.internal.Provider;
import io.github.jan.supabase.SupabaseClient;

public final class AuthRepository_Factory implements Provider<AuthRepository> {
  private final Provider<SupabaseClient> supabaseClientProvider;

  private AuthRepository_Factory(Provider<SupabaseClient> supabaseClientProvider) {
    this.supabaseClientProvider = supabaseClientProvider;
  }

  @Override
  public AuthRepository get() {
    return newInstance(supabaseClientProvider.get());
  }

  /**
   * A static entry point is needed because the constructor is private.
   */
  public static AuthRepository_Factory create(Provider<SupabaseClient> supabaseClientProvider) {
    return new AuthRepository_Factory(supabaseClientProvider);
  }

  public static AuthRepository newInstance(SupabaseClient supabaseClient) {
    return new AuthRepository(supabaseClient);
  }
}
