/*
 * Builds SupportViewModel instances from three dependencies. The factory keeps one Provider per
 * constructor argument, and each get() asks all three for a value and hands them in declaration
 * order to newInstance, which calls the constructor. Whether the view model receives shared or
 * fresh dependencies depends on the providers given to create.
 */
package com.quavenia.steprize.feature.support;

import android.content.Context;

import com.quavenia.steprize.core.model.repository.SupportRepository;

import dagger.internal.Provider;
import io.github.jan.supabase.SupabaseClient;

public final class SupportViewModel_Factory implements Provider<SupportViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<SupportRepository> supportRepositoryProvider;

  private final Provider<SupabaseClient> supabaseClientProvider;

  /**
   * Private, so instances come only from create; the three providers are stored as given, with no
   * null check.
   */
  private SupportViewModel_Factory(Provider<Context> appContextProvider,
      Provider<SupportRepository> supportRepositoryProvider,
      Provider<SupabaseClient> supabaseClientProvider) {
    this.appContextProvider = appContextProvider;
    this.supportRepositoryProvider = supportRepositoryProvider;
    this.supabaseClientProvider = supabaseClientProvider;
  }

  @Override
  public SupportViewModel get() {
    // The providers are resolved on every call, so each get() yields a new SupportViewModel.
    return newInstance(appContextProvider.get(), supportRepositoryProvider.get(), supabaseClientProvider.get());
  }

  public static SupportViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<SupportRepository> supportRepositoryProvider,
      Provider<SupabaseClient> supabaseClientProvider) {
    return new SupportViewModel_Factory(appContextProvider, supportRepositoryProvider, supabaseClientProvider);
  }

  public static SupportViewModel newInstance(Context appContext,
      SupportRepository supportRepository, SupabaseClient supabaseClient) {
    return new SupportViewModel(appContext, supportRepository, supabaseClient);
  }
}
