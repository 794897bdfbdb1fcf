/*
 * Builds AdminDashboardViewModel with five dependencies. Four are taken from their providers when
 * get() runs. The SupabaseClient is instead wrapped with DoubleCheck.lazy, so the view model
 * receives a Lazy handle, and the client provider is only called when the view model first asks
 * for it. newInstance takes values that are already resolved and calls the constructor, so it can
 * also be used directly.
 */
package com.quavenia.steprize.ui.admin;

import android.content.Context;

import com.quavenia.steprize.core.database.dao.PendingMutationDao;
import com.quavenia.steprize.core.model.repository.SupportRepository;
import com.quavenia.steprize.core.network.mutation.MutationProcessor;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import io.github.jan.supabase.SupabaseClient;

public final class AdminDashboardViewModel_Factory implements Provider<AdminDashboardViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<SupportRepository> supportRepositoryProvider;

  private final Provider<SupabaseClient> supabaseClientProvider;

  private final Provider<PendingMutationDao> pendingMutationDaoProvider;

  private final Provider<MutationProcessor> mutationProcessorProvider;

  /**
   * Only stores the five providers; none is invoked until get().
   */
  private AdminDashboardViewModel_Factory(Provider<Context> appContextProvider,
      Provider<SupportRepository> supportRepositoryProvider,
      Provider<SupabaseClient> supabaseClientProvider,
      Provider<PendingMutationDao> pendingMutationDaoProvider,
      Provider<MutationProcessor> mutationProcessorProvider) {
    this.appContextProvider = appContextProvider;
    this.supportRepositoryProvider = supportRepositoryProvider;
    this.supabaseClientProvider = supabaseClientProvider;
    this.pendingMutationDaoProvider = pendingMutationDaoProvider;
    this.mutationProcessorProvider = mutationProcessorProvider;
  }

  @Override
  public AdminDashboardViewModel get() {
    // DoubleCheck.lazy caches the first value it obtains, so repeated calls on that Lazy inside
    // one view model return the same client. A second get() builds a new Lazy wrapper, which may
    // query the client provider again.
    return newInstance(appContextProvider.get(), supportRepositoryProvider.get(), DoubleCheck.lazy(supabaseClientProvider), pendingMutationDaoProvider.get(), mutationProcessorProvider.get());
  }

  public static AdminDashboardViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<SupportRepository> supportRepositoryProvider,
      Provider<SupabaseClient> supabaseClientProvider,
      Provider<PendingMutationDao> pendingMutationDaoProvider,
      Provider<MutationProcessor> mutationProcessorProvider) {
    return new AdminDashboardViewModel_Factory(appContextProvider, supportRepositoryProvider, supabaseClientProvider, pendingMutationDaoProvider, mutationProcessorProvider);
  }

  public static AdminDashboardViewModel newInstance(Context appContext,
      SupportRepository supportRepository, Lazy<SupabaseClient> supabaseClient,
      PendingMutationDao pendingMutationDao, MutationProcessor mutationProcessor) {
    return new AdminDashboardViewModel(appContext, supportRepository, supabaseClient, pendingMutationDao, mutationProcessor);
  }
}
