package com.quavenia.steprize.feature.inventory;

import android.content.Context;

import com.quavenia.steprize.core.database.dao.UserGiftBoxDao;
import com.quavenia.steprize.core.model.AdManager;
import com.quavenia.steprize.core.model.repository.ProfileRepository;
import com.quavenia.steprize.core.model.repository.ShoeRepository;
import com.quavenia.steprize.core.model.repository.SupportRepository;

import unnamed.aw3;
import unnamed.lf2;
import unnamed.r41;

/**
 * Builds InventoryViewModel from seven dependency sources. Every get() resolves them again and
 * returns a new instance.
 */
public final class InventoryViewModel_Factory implements aw3 {
  private final aw3 shoeRepositoryProvider;

  private final aw3 profileRepositoryProvider;

  private final aw3 supportRepositoryProvider;

  private final aw3 userGiftBoxDaoProvider;

  private final aw3 supabaseClientProvider;

  private final aw3 adManagerProvider;

  private final aw3 contextProvider;

  /**
   * Private, so instances come only from create().
   */
  private InventoryViewModel_Factory(aw3 shoeRepositoryProvider,
      aw3 profileRepositoryProvider,
      aw3 supportRepositoryProvider,
      aw3 userGiftBoxDaoProvider,
      aw3 supabaseClientProvider, aw3 adManagerProvider,
      aw3 contextProvider) {
    this.shoeRepositoryProvider = shoeRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.supportRepositoryProvider = supportRepositoryProvider;
    this.userGiftBoxDaoProvider = userGiftBoxDaoProvider;
    this.supabaseClientProvider = supabaseClientProvider;
    this.adManagerProvider = adManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InventoryViewModel get() {
    // Arguments must follow the constructor order. Unlike the others, the Supabase source is not
    // resolved with get(). The source itself is passed to r41.a, and its result becomes the lf2
    // argument.
    return newInstance((ShoeRepository) shoeRepositoryProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), (SupportRepository) supportRepositoryProvider.get(), (UserGiftBoxDao) userGiftBoxDaoProvider.get(), r41.a(supabaseClientProvider), (AdManager) adManagerProvider.get(), (Context) contextProvider.get());
  }

  public static InventoryViewModel_Factory create(
      aw3 shoeRepositoryProvider,
      aw3 profileRepositoryProvider,
      aw3 supportRepositoryProvider,
      aw3 userGiftBoxDaoProvider,
      aw3 supabaseClientProvider, aw3 adManagerProvider,
      aw3 contextProvider) {
    return new InventoryViewModel_Factory(shoeRepositoryProvider, profileRepositoryProvider, supportRepositoryProvider, userGiftBoxDaoProvider, supabaseClientProvider, adManagerProvider, contextProvider);
  }

  public static InventoryViewModel newInstance(ShoeRepository shoeRepository,
      ProfileRepository profileRepository, SupportRepository supportRepository,
      UserGiftBoxDao userGiftBoxDao, lf2 supabaseClient, AdManager adManager,
      Context appContext) {
    // The value from contextProvider arrives here as appContext.
    return new InventoryViewModel(shoeRepository, profileRepository, supportRepository, userGiftBoxDao, supabaseClient, adManager, appContext);
  }
}
