/*
 * Builds MarketplaceViewModel instances for the injection graph by holding one Provider for each
 * constructor dependency. The graph calls create once with the eight providers. Each later get()
 * pulls a value from every provider and passes them to newInstance, which runs the constructor.
 * Because newInstance is static and takes plain values, code that already holds the dependencies
 * can build the view model without providers.
 */
package com.quavenia.steprize.feature.marketplace;

import android.content.Context;

import com.quavenia.steprize.core.common.PreferenceManager;
import com.quavenia.steprize.core.model.AdManager;
import com.quavenia.steprize.core.model.BillingHandler;
import com.quavenia.steprize.core.model.repository.ProfileRepository;
import com.quavenia.steprize.core.model.repository.ShoeRepository;
import com.quavenia.steprize.core.model.repository.SupportRepository;

import dagger.internal.Provider;
import io.github.jan.supabase.SupabaseClient;

public final class MarketplaceViewModel_Factory implements Provider<MarketplaceViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ShoeRepository> shoeRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SupportRepository> supportRepositoryProvider;

  private final Provider<SupabaseClient> supabaseClientProvider;

  private final Provider<AdManager> adManagerProvider;

  private final Provider<BillingHandler> billingHandlerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * Private, so instances come only through create. Storing the providers resolves nothing, so no
   * dependency is fetched until get() runs.
   */
  private MarketplaceViewModel_Factory(Provider<Context> contextProvider,
      Provider<ShoeRepository> shoeRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SupportRepository> supportRepositoryProvider,
      Provider<SupabaseClient> supabaseClientProvider, Provider<AdManager> adManagerProvider,
      Provider<BillingHandler> billingHandlerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.contextProvider = contextProvider;
    this.shoeRepositoryProvider = shoeRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.supportRepositoryProvider = supportRepositoryProvider;
    this.supabaseClientProvider = supabaseClientProvider;
    this.adManagerProvider = adManagerProvider;
    this.billingHandlerProvider = billingHandlerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Every call resolves all eight providers and builds a new MarketplaceViewModel. Whether each
   * dependency is shared or fresh depends on how its provider is scoped, not on this method.
   */
  @Override
  public MarketplaceViewModel get() {
    return newInstance(contextProvider.get(), shoeRepositoryProvider.get(), profileRepositoryProvider.get(), supportRepositoryProvider.get(), supabaseClientProvider.get(), adManagerProvider.get(), billingHandlerProvider.get(), preferenceManagerProvider.get());
  }

  /**
   * Static entry point for the graph. Each call returns a new factory that wraps the given
   * providers unchanged.
   */
  public static MarketplaceViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ShoeRepository> shoeRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SupportRepository> supportRepositoryProvider,
      Provider<SupabaseClient> supabaseClientProvider, Provider<AdManager> adManagerProvider,
      Provider<BillingHandler> billingHandlerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new MarketplaceViewModel_Factory(contextProvider, shoeRepositoryProvider, profileRepositoryProvider, supportRepositoryProvider, supabaseClientProvider, adManagerProvider, billingHandlerProvider, preferenceManagerProvider);
  }

  /**
   * This is the only place here that calls the MarketplaceViewModel constructor. A change to that
   * constructor's parameters needs matching changes in this method, in get(), in create and in the
   * fields.
   */
  public static MarketplaceViewModel newInstance(Context context, ShoeRepository shoeRepository,
      ProfileRepository profileRepository, SupportRepository supportRepository,
      SupabaseClient supabaseClient, AdManager adManager, BillingHandler billingHandler,
      PreferenceManager preferenceManager) {
    return new MarketplaceViewModel(context, shoeRepository, profileRepository, supportRepository, supabaseClient, adManager, billingHandler, preferenceManager);
  }
}
