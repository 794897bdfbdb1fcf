package com.quavenia.steprize.ui.games;

import android.content.Context;

import com.quavenia.steprize.core.database.dao.UserGiftBoxDao;
import com.quavenia.steprize.core.model.BillingHandler;
import com.quavenia.steprize.core.model.repository.ProfileRepository;
import com.quavenia.steprize.core.model.repository.SupportRepository;

import unnamed.aw3;
import unnamed.lf2;
import unnamed.r41;

/**
 * Builds GiftBoxViewModel from six providers and resolves them anew on each get().
 */
public final class GiftBoxViewModel_Factory implements aw3 {
  private final aw3 contextProvider;

  private final aw3 profileRepositoryProvider;

  private final aw3 userGiftBoxDaoProvider;

  private final aw3 supportRepositoryProvider;

  private final aw3 supabaseClientProvider;

  private final aw3 billingHandlerProvider;

  private GiftBoxViewModel_Factory(aw3 contextProvider,
      aw3 profileRepositoryProvider,
      aw3 userGiftBoxDaoProvider,
      aw3 supportRepositoryProvider,
      aw3 supabaseClientProvider,
      aw3 billingHandlerProvider) {
    this.contextProvider = contextProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.userGiftBoxDaoProvider = userGiftBoxDaoProvider;
    this.supportRepositoryProvider = supportRepositoryProvider;
    this.supabaseClientProvider = supabaseClientProvider;
    this.billingHandlerProvider = billingHandlerProvider;
  }

  @Override
  public GiftBoxViewModel get() {
    // Returns a new view model on every call. A provider of the wrong type throws
    // ClassCastException at its cast. Only supabaseClientProvider goes through r41.a uncast; the
    // billing handler, unlike the dashboard's billing manager, is resolved and cast here.
    return newInstance((Context) contextProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), (UserGiftBoxDao) userGiftBoxDaoProvider.get(), (SupportRepository) supportRepositoryProvider.get(), r41.a(supabaseClientProvider), (BillingHandler) billingHandlerProvider.get());
  }

  /**
   * Every argument is aw3, so a swapped order compiles and fails only at get().
   */
  public static GiftBoxViewModel_Factory create(aw3 contextProvider,
      aw3 profileRepositoryProvider,
      aw3 userGiftBoxDaoProvider,
      aw3 supportRepositoryProvider,
      aw3 supabaseClientProvider,
      aw3 billingHandlerProvider) {
    return new GiftBoxViewModel_Factory(contextProvider, profileRepositoryProvider, userGiftBoxDaoProvider, supportRepositoryProvider, supabaseClientProvider, billingHandlerProvider);
  }

  /**
   * Takes resolved instances; the order mirrors the GiftBoxViewModel constructor.
   */
  public static GiftBoxViewModel newInstance(Context context,
      ProfileRepository profileRepository, UserGiftBoxDao userGiftBoxDao,
      SupportRepository supportRepository, lf2 supabaseClient,
      BillingHandler billingHandler) {
    return new GiftBoxViewModel(context, profileRepository, userGiftBoxDao, supportRepository, supabaseClient, billingHandler);
  }
}
