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

import unnamed.aw3;
import unnamed.lf2;
import unnamed.r41;

/**
 * Builds StepsDashboardViewModel from twelve providers. It keeps providers rather than instances,
 * so each get() resolves the dependencies at that moment.
 */
public final class StepsDashboardViewModel_Factory implements aw3 {
  private final aw3 contextProvider;

  private final aw3 profileRepositoryProvider;

  private final aw3 shoeRepositoryProvider;

  private final aw3 stepRepositoryProvider;

  private final aw3 supabaseClientProvider;

  private final aw3 billingManagerProvider;

  private final aw3 stepSyncManagerProvider;

  private final aw3 updateCheckerProvider;

  private final aw3 weatherServiceProvider;

  private final aw3 btcPriceServiceProvider;

  private final aw3 sessionExpiryGuardProvider;

  private final aw3 preferenceManagerProvider;

  /**
   * Private, so instances come only through create(). The parameter order must match create() and
   * the field assignments.
   */
  private StepsDashboardViewModel_Factory(aw3 contextProvider,
      aw3 profileRepositoryProvider,
      aw3 shoeRepositoryProvider,
      aw3 stepRepositoryProvider,
      aw3 supabaseClientProvider,
      aw3 billingManagerProvider,
      aw3 stepSyncManagerProvider,
      aw3 updateCheckerProvider,
      aw3 weatherServiceProvider,
      aw3 btcPriceServiceProvider,
      aw3 sessionExpiryGuardProvider,
      aw3 preferenceManagerProvider) {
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

  @Override
  public StepsDashboardViewModel get() {
    // Returns a new view model on every call. A provider of the wrong type throws
    // ClassCastException at its cast. The Supabase client and billing manager are passed as r41.a
    // of their providers, not resolved with get(), which is why those parameters are lf2.
    return newInstance((Context) contextProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), (ShoeRepository) shoeRepositoryProvider.get(), (StepRepository) stepRepositoryProvider.get(), r41.a(supabaseClientProvider), r41.a(billingManagerProvider), (StepSyncManager) stepSyncManagerProvider.get(), (UpdateChecker) updateCheckerProvider.get(), (WeatherService) weatherServiceProvider.get(), (BtcPriceService) btcPriceServiceProvider.get(), (SessionExpiryGuard) sessionExpiryGuardProvider.get(), (PreferenceManager) preferenceManagerProvider.get());
  }

  /**
   * All twelve arguments share the type aw3, so the compiler cannot catch a swapped order. Most
   * swaps fail at get() with a cast error. Swapping supabaseClientProvider and
   * billingManagerProvider is not caught at all, since neither is cast.
   */
  public static StepsDashboardViewModel_Factory create(aw3 contextProvider,
      aw3 profileRepositoryProvider,
      aw3 shoeRepositoryProvider,
      aw3 stepRepositoryProvider,
      aw3 supabaseClientProvider,
      aw3 billingManagerProvider,
      aw3 stepSyncManagerProvider,
      aw3 updateCheckerProvider,
      aw3 weatherServiceProvider,
      aw3 btcPriceServiceProvider,
      aw3 sessionExpiryGuardProvider,
      aw3 preferenceManagerProvider) {
    return new StepsDashboardViewModel_Factory(contextProvider, profileRepositoryProvider, shoeRepositoryProvider, stepRepositoryProvider, supabaseClientProvider, billingManagerProvider, stepSyncManagerProvider, updateCheckerProvider, weatherServiceProvider, btcPriceServiceProvider, sessionExpiryGuardProvider, preferenceManagerProvider);
  }

  /**
   * Static, so a view model can be built from resolved instances without providers. The order
   * mirrors the StepsDashboardViewModel constructor.
   */
  public static StepsDashboardViewModel newInstance(Context context,
      ProfileRepository profileRepository, ShoeRepository shoeRepository,
      StepRepository stepRepository, lf2 supabaseClient,
      lf2 billingManager, StepSyncManager stepSyncManager,
      UpdateChecker updateChecker, WeatherService weatherService, BtcPriceService btcPriceService,
      SessionExpiryGuard sessionExpiryGuard, PreferenceManager preferenceManager) {
    return new StepsDashboardViewModel(context, profileRepository, shoeRepository, stepRepository, supabaseClient, billingManager, stepSyncManager, updateChecker, weatherService, btcPriceService, sessionExpiryGuard, preferenceManager);
  }
}
