/*
 * Builds GiftBoxViewModel instances from six providers stored by create(). Each get() resolves the
 * context, profile repository, gift-box DAO, support repository and billing handler, wraps the
 * Supabase client provider in Lazy, and passes all six to newInstance in parameter order.
 * newInstance alone builds one from ready values.
 */
package com.quavenia.steprize.ui.games;

import android.content.Context;

import com.quavenia.steprize.core.database.dao.UserGiftBoxDao;
import com.quavenia.steprize.core.model.BillingHandler;
import com.quavenia.steprize.core.model.repository.ProfileRepository;
import com.quavenia.steprize.core.model.repository.SupportRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class GiftBoxViewModel_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider profileRepositoryProvider;

  private final Provider userGiftBoxDaoProvider;

  private final Provider supportRepositoryProvider;

  /**
   * This provider is only wrapped, never resolved here, so creating a GiftBoxViewModel does not
   * build the Supabase client.
   */
  private final Provider supabaseClientProvider;

  /**
   * Resolved in every get(), so each GiftBoxViewModel built queries this provider at construction
   * time.
   */
  private final Provider billingHandlerProvider;

  /**
   * Stores the providers as given. Nothing is resolved or null-checked until get().
   */
  private GiftBoxViewModel_Factory(Provider contextProvider,
      Provider profileRepositoryProvider,
      Provider userGiftBoxDaoProvider,
      Provider supportRepositoryProvider,
      Provider supabaseClientProvider,
      Provider billingHandlerProvider) {
    this.contextProvider = contextProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.userGiftBoxDaoProvider = userGiftBoxDaoProvider;
    this.supportRepositoryProvider = supportRepositoryProvider;
    this.supabaseClientProvider = supabaseClientProvider;
    this.billingHandlerProvider = billingHandlerProvider;
  }

  /**
   * Providers are queried left to right, so the billing handler comes last, after the Lazy wrapper
   * is created. An exception from any earlier provider leaves it unqueried.
   */
  @Override
  public GiftBoxViewModel get() {
    // Returns a new view model on every call. A provider of the wrong type throws
    // ClassCastException at its cast. Only supabaseClientProvider goes through DoubleCheck.lazy uncast; the
    // billing handler, unlike the dashboard's billing manager, is resolved and cast here.
    return newInstance((Context) contextProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), (UserGiftBoxDao) userGiftBoxDaoProvider.get(), (SupportRepository) supportRepositoryProvider.get(), DoubleCheck.lazy(supabaseClientProvider), (BillingHandler) billingHandlerProvider.get());
  }

  /**
   * Every argument is Provider, so a swapped order compiles and fails only at get().
   */
  public static GiftBoxViewModel_Factory create(Provider contextProvider,
      Provider profileRepositoryProvider,
      Provider userGiftBoxDaoProvider,
      Provider supportRepositoryProvider,
      Provider supabaseClientProvider,
      Provider billingHandlerProvider) {
    return new GiftBoxViewModel_Factory(contextProvider, profileRepositoryProvider, userGiftBoxDaoProvider, supportRepositoryProvider, supabaseClientProvider, billingHandlerProvider);
  }

  /**
   * Takes ready-made values, so the view model can be built without any providers. The raw Lazy is
   * passed through unchecked.
   */
  public static GiftBoxViewModel newInstance(Context context,
      ProfileRepository profileRepository, UserGiftBoxDao userGiftBoxDao,
      SupportRepository supportRepository, Lazy supabaseClient,
      BillingHandler billingHandler) {
    return new GiftBoxViewModel(context, profileRepository, userGiftBoxDao, supportRepository, supabaseClient, billingHandler);
  }
}
