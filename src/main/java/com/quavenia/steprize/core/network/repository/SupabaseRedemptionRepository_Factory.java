/*
 * Supplies SupabaseRedemptionRepository to Dagger: create stores a SupabaseClient provider, and
 * get pulls a client from it on every call and hands it to newInstance, which calls the
 * constructor directly.
 */
package com.quavenia.steprize.core.network.repository;

import dagger.internal.Provider;
import io.github.jan.supabase.SupabaseClient;

public final class SupabaseRedemptionRepository_Factory implements Provider<SupabaseRedemptionRepository> {
  private final Provider<SupabaseClient> supabaseClientProvider;

  private SupabaseRedemptionRepository_Factory(Provider<SupabaseClient> supabaseClientProvider) {
    this.supabaseClientProvider = supabaseClientProvider;
  }

  @Override
  public SupabaseRedemptionRepository get() {
    return newInstance(supabaseClientProvider.get());
  }

  public static SupabaseRedemptionRepository_Factory create(
      Provider<SupabaseClient> supabaseClientProvider) {
    return new SupabaseRedemptionRepository_Factory(supabaseClientProvider);
  }

  /**
   * Needs no factory instance, so a caller already holding a client can build a repository
   * directly; get also goes through here.
   */
  public static SupabaseRedemptionRepository newInstance(SupabaseClient supabaseClient) {
    return new SupabaseRedemptionRepository(supabaseClient);
  }
}
