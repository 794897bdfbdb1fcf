/*
 * Builds StepsDashboardViewModel instances for the dependency graph from twelve providers.
 * create() is the only way to get a factory, since the constructor is private, and it stores the
 * providers without resolving any of them. Each get() resolves ten providers, wraps the Supabase
 * client and billing manager providers in Lazy, and passes all twelve to newInstance in a fixed
 * order. newInstance can also be called directly to build a view model from ready values. The only
 * state is the final provider fields, so one factory can serve any number of get() calls.
 */
package com.quavenia.steprize.ui.dashboard;

import android.content.Context;

import com.quavenia.steprize.core.common.PreferenceManager;
import com.quavenia.steprize.core.common.StepSyncManager;
import com.quavenia.steprize.core.common.guard.SessionExpiryGuard;
import com.quavenia.steprize.core.model.repository.ProfileRepository;
import com.quavenia.steprize.core.model.repository.ShoeRepository;
import com.quavenia.steprize.core.model.repository.StepRepository;
import com.quavenia.steprize.core.network.BtcPriceService;
import com.quavenia.steprize.core.network.UpdateChecker;
import com.quavenia.steprize.core.network.WeatherService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * The raw dagger.internal.Provider type makes every get() return Object, which is why get() below
 * casts each resolved value.
 */
public final class StepsDashboardViewModel_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider profileRepositoryProvider;

  private final Provider shoeRepositoryProvider;

  private final Provider stepRepositoryProvider;

  /**
   * get() never calls this provider itself and only wraps it. Building a view model therefore does
   * not build a Supabase client.
   */
  private final Provider supabaseClientProvider;

  /**
   * Like supabaseClientProvider, this is wrapped rather than resolved, so the billing manager is
   * obtained only when the view model first asks its Lazy for it.
   */
  private final Provider billingManagerProvider;

  private final Provider stepSyncManagerProvider;

  private final Provider updateCheckerProvider;

  private final Provider weatherServiceProvider;

  private final Provider btcPriceServiceProvider;

  private final Provider sessionExpiryGuardProvider;

  private final Provider preferenceManagerProvider;

  /**
   * Stores each provider as given, with no resolving and no null check. A null provider that get()
   * resolves directly fails there with NullPointerException.
   */
  private StepsDashboardViewModel_Factory(Provider contextProvider,
      Provider profileRepositoryProvider,
      Provider shoeRepositoryProvider,
      Provider stepRepositoryProvider,
      Provider supabaseClientProvider,
      Provider billingManagerProvider,
      Provider stepSyncManagerProvider,
      Provider updateCheckerProvider,
      Provider weatherServiceProvider,
      Provider btcPriceServiceProvider,
      Provider sessionExpiryGuardProvider,
      Provider preferenceManagerProvider) {
    this.contextProvider = contextProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.shoeRepositoryProvider = shoeRepositoryProvider;
    this.stepRepositoryProvider = stepRepositoryProvider;
    this.supabaseClientProvider = supabaseClientProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.stepSyncManagerProvider = stepSyncManagerProvider;
    this.updateCheckerProvider = updateCheckerProvider;
    this.weatherServiceProvider = weatherServiceProvider;
    this.btcPriceServiceProvider = btcPriceServiceProvider;
    this.sessionExpiryGuardProvider = sessionExpiryGuardProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in parameter order, and
   * an exception from one leaves the later ones unqueried. Each call creates new DoubleCheck
   * wrappers, so two view models from this factory share no cached value through them. Any sharing
   * depends on how the wrapped providers are scoped.
   */
  @Override
  public StepsDashboardViewModel get() {
    // Returns a new view model on every call. A provider of the wrong type throws
    // ClassCastException at its cast. The Supabase client and billing manager are passed as DoubleCheck.a
    // of their providers, not resolved with get(), which is why those parameters are Lazy.
    return newInstance((Context) contextProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), (ShoeRepository) shoeRepositoryProvider.get(), (StepRepository) stepRepositoryProvider.get(), DoubleCheck.lazy(supabaseClientProvider), DoubleCheck.lazy(billingManagerProvider), (StepSyncManager) stepSyncManagerProvider.get(), (UpdateChecker) updateCheckerProvider.get(), (WeatherService) weatherServiceProvider.get(), (BtcPriceService) btcPriceServiceProvider.get(), (SessionExpiryGuard) sessionExpiryGuardProvider.get(), (PreferenceManager) preferenceManagerProvider.get());
  }

  /**
   * All twelve arguments share the type Provider, so the compiler cannot catch a swapped order. Most
   * swaps fail at get() with a cast error. Swapping supabaseClientProvider and
   * billingManagerProvider is not caught at all, since neither is cast.
   */
  public static StepsDashboardViewModel_Factory create(Provider contextProvider,
      Provider profileRepositoryProvider,
      Provider shoeRepositoryProvider,
      Provider stepRepositoryProvider,
      Provider supabaseClientProvider,
      Provider billingManagerProvider,
      Provider stepSyncManagerProvider,
      Provider updateCheckerProvider,
      Provider weatherServiceProvider,
      Provider btcPriceServiceProvider,
      Provider sessionExpiryGuardProvider,
      Provider preferenceManagerProvider) {
    return new StepsDashboardViewModel_Factory(contextProvider, profileRepositoryProvider, shoeRepositoryProvider, stepRepositoryProvider, supabaseClientProvider, billingManagerProvider, stepSyncManagerProvider, updateCheckerProvider, weatherServiceProvider, btcPriceServiceProvider, sessionExpiryGuardProvider, preferenceManagerProvider);
  }

  /**
   * Builds the view model from ready values with no providers involved. The two Lazy parameters
   * are raw, and nothing here checks what they yield.
   */
  public static StepsDashboardViewModel newInstance(Context context,
      ProfileRepository profileRepository, ShoeRepository shoeRepository,
      StepRepository stepRepository, Lazy supabaseClient,
      Lazy billingManager, StepSyncManager stepSyncManager,
      UpdateChecker updateChecker, WeatherService weatherService, BtcPriceService btcPriceService,
      SessionExpiryGuard sessionExpiryGuard, PreferenceManager preferenceManager) {
    return new StepsDashboardViewModel(context, profileRepository, shoeRepository, stepRepository, supabaseClient, billingManager, stepSyncManager, updateChecker, weatherService, btcPriceService, sessionExpiryGuard, preferenceManager);
  }
}
