/*
 * Builds SupabaseChatRepository instances for Dagger from a SupabaseClient provider. create wraps
 * the provider, and each get call asks it for a client and passes that client to newInstance, so
 * this factory caches no repository.
 */
package com.quavenia.steprize.core.network.repository;

import dagger.internal.Provider;
import io.github.jan.supabase.SupabaseClient;

public final class SupabaseChatRepository_Factory implements Provider<SupabaseChatRepository> {
  private final Provider<SupabaseClient> supabaseClientProvider;

  private SupabaseChatRepository_Factory(Provider<SupabaseClient> supabaseClientProvider) {
    this.supabaseClientProvider = supabaseClientProvider;
  }

  @Override
  public SupabaseChatRepository get() {
    // Whether repositories share one client depends on how the wrapped provider is scoped.
    return newInstance(supabaseClientProvider.get());
  }

  public static SupabaseChatRepository_Factory create(
      Provider<SupabaseClient> supabaseClientProvider) {
    return new SupabaseChatRepository_Factory(supabaseClientProvider);
  }

  public static SupabaseChatRepository newInstance(SupabaseClient supabaseClient) {
    return new SupabaseChatRepository(supabaseClient);
  }
}
