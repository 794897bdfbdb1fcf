/*
 * Builds LeaderboardViewModel instances from three providers. get() resolves the context and
 * profile repository at once. It wraps the Supabase client provider in DoubleCheck.lazy, so the
 * client is fetched only when the view model first calls get() on that Lazy, and later calls on it
 * return the same instance. create and newInstance mirror the constructor, so the view model can
 * also be built from plain values.
 */
package com.quavenia.steprize.feature.marketplace.leaderboard;

import android.content.Context;

import com.quavenia.steprize.core.model.repository.ProfileRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import io.github.jan.supabase.SupabaseClient;

public final class LeaderboardViewModel_Factory implements Provider<LeaderboardViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SupabaseClient> supabaseClientProvider;

  private LeaderboardViewModel_Factory(Provider<Context> contextProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SupabaseClient> supabaseClientProvider) {
    this.contextProvider = contextProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.supabaseClientProvider = supabaseClientProvider;
  }

  @Override
  public LeaderboardViewModel get() {
    // Each get() makes a new Lazy, so the remembered client is shared only within one view model
    // instance.
    return newInstance(contextProvider.get(), profileRepositoryProvider.get(), DoubleCheck.lazy(supabaseClientProvider));
  }

  public static LeaderboardViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SupabaseClient> supabaseClientProvider) {
    return new LeaderboardViewModel_Factory(contextProvider, profileRepositoryProvider, supabaseClientProvider);
  }

  public static LeaderboardViewModel newInstance(Context context,
      ProfileRepository profileRepository, Lazy<SupabaseClient> supabaseClient) {
    return new LeaderboardViewModel(context, profileRepository, supabaseClient);
  }
}
