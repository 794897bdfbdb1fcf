/*
 * Builds AuthViewModel for Dagger from five providers. Context and PreferenceManager are resolved
 * immediately on each get. The AuthRepository, SupabaseClient and profile repository providers are
 * wrapped with DoubleCheck.lazy, so the view model receives Lazy handles, and those dependencies
 * are built only when it first asks for them.
 */
package com.quavenia.steprize.feature.auth;

import android.content.Context;

import com.quavenia.steprize.core.common.PreferenceManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import io.github.jan.supabase.SupabaseClient;

public final class AuthViewModel_Factory implements Provider<AuthViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SupabaseClient> supabaseClientProvider;

  /**
   * This provider is untyped, so its value reaches the view model as a raw Lazy and the compiler
   * does not check its element type.
   */
  private final Provider profileRepositoryProvider;

  private AuthViewModel_Factory(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SupabaseClient> supabaseClientProvider,
      Provider profileRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.supabaseClientProvider = supabaseClientProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public AuthViewModel get() {
    // Each get creates fresh Lazy wrappers. A Lazy caches its value after first use, but view
    // models built by separate get calls do not share those caches.
    return newInstance(contextProvider.get(), DoubleCheck.lazy(authRepositoryProvider), preferenceManagerProvider.get(), DoubleCheck.lazy(supabaseClientProvider), DoubleCheck.lazy(profileRepositoryProvider));
  }

  public static AuthViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SupabaseClient> supabaseClientProvider,
      Provider profileRepositoryProvider) {
    return new AuthViewModel_Factory(contextProvider, authRepositoryProvider, preferenceManagerProvider, supabaseClientProvider, profileRepositoryProvider);
  }

  public static AuthViewModel newInstance(Context context, Lazy<AuthRepository> authRepository,
      PreferenceManager preferenceManager, Lazy<SupabaseClient> supabaseClient,
      Lazy profileRepository) {
    return new AuthViewModel(context, authRepository, preferenceManager, supabaseClient, profileRepository);
  }
}
