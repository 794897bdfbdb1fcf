/*
 * Builds a BillingManager from a Context, a ProfileRepository and a SupabaseClient. create stores
 * three providers. Each get call resolves all three and passes them to newInstance, which calls
 * the constructor, so every get builds a new BillingManager.
 */
package com.quavenia.steprize.billing;

import android.content.Context;

import com.quavenia.steprize.core.model.repository.ProfileRepository;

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
public final class BillingManager_Factory implements Provider<BillingManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SupabaseClient> supabaseClientProvider;

  private BillingManager_Factory(Provider<Context> contextProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SupabaseClient> supabaseClientProvider) {
    this.contextProvider = contextProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.supabaseClientProvider = supabaseClientProvider;
  }

  @Override
  public BillingManager get() {
    // The three providers are resolved in constructor-parameter order: context, repository,
    // client. Any of them that does its own work runs once per get call.
    return newInstance(contextProvider.get(), profileRepositoryProvider.get(), supabaseClientProvider.get());
  }

  public static BillingManager_Factory create(Provider<Context> contextProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SupabaseClient> supabaseClientProvider) {
    return new BillingManager_Factory(contextProvider, profileRepositoryProvider, supabaseClientProvider);
  }

  // This is the static path for callers that already hold the three dependencies and don't need
  // providers.
  public static BillingManager newInstance(Context context, ProfileRepository profileRepository,
      SupabaseClient supabaseClient) {
    return new BillingManager(context, profileRepository, supabaseClient);
  }
}
