/*
 * Supplies SupabaseSupportRepository through Dagger's Provider interface. Its only state is the
 * wrapped SupabaseClient provider, and each get call fetches a client and builds a fresh
 * repository via newInstance.
 */
package com.quavenia.steprize.core.network.repository;

import dagger.internal.Provider;
import io.github.jan.supabase.SupabaseClient;

public final class SupabaseSupportRepository_Factory implements Provider<SupabaseSupportRepository> {
  private final Provider<SupabaseClient> supabaseClientProvider;

  private SupabaseSupportRepository_Factory(Provider<SupabaseClient> supabaseClientProvider) {
    this.supabaseClientProvider = supabaseClientProvider;
  }

  @Override
  public SupabaseSupportRepository get() {
    return newInstance(supabaseClientProvider.get());
  }

  public static SupabaseSupportRepository_Factory create(
      Provider<SupabaseClient> supabaseClientProvider) {
    // The constructor is private, so this is the only way to obtain a factory.
    return new SupabaseSupportRepository_Factory(supabaseClientProvider);
  }

  public static SupabaseSupportRepository newInstance(SupabaseClient supabaseClient) {
    return new SupabaseSupportRepository(supabaseClient);
  }
}
