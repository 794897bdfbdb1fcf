/*
 * Fills the supabaseClient field of an AuthCallbackActivity. create wraps a SupabaseClient
 * provider, and each injectMembers call asks that provider for a client and writes it through the
 * static injectSupabaseClient.
 */
package com.quavenia.steprize.auth;

import dagger.MembersInjector;
import dagger.internal.Provider;
import io.github.jan.supabase.SupabaseClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AuthCallbackActivity_MembersInjector implements MembersInjector<AuthCallbackActivity> {
  private final Provider<SupabaseClient> supabaseClientProvider;

  private AuthCallbackActivity_MembersInjector(Provider<SupabaseClient> supabaseClientProvider) {
    this.supabaseClientProvider = supabaseClientProvider;
  }

  @Override
  public void injectMembers(AuthCallbackActivity instance) {
    // The provider is queried on every injection, so whether activities share one client depends
    // on how that provider is scoped.
    injectSupabaseClient(instance, supabaseClientProvider.get());
  }

  public static MembersInjector<AuthCallbackActivity> create(
      Provider<SupabaseClient> supabaseClientProvider) {
    return new AuthCallbackActivity_MembersInjector(supabaseClientProvider);
  }

  public static void injectSupabaseClient(AuthCallbackActivity instance,
      SupabaseClient supabaseClient) {
    // This is a direct field write from another class, so supabaseClient must stay non-private and
    // visible within this package.
    instance.supabaseClient = supabaseClient;
  }
}
