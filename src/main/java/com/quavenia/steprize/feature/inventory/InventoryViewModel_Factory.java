/*
 * Builds an InventoryViewModel from seven dependency sources. create only stores them. get()
 * resolves six sources, casts each to its expected type and passes them to newInstance along with
 * a lazily resolved Supabase client. newInstance then calls the constructor. Each get() yields a
 * new view model and queries the sources again.
 */
package com.quavenia.steprize.feature.inventory;

import android.content.Context;

import com.quavenia.steprize.core.database.dao.UserGiftBoxDao;
import com.quavenia.steprize.core.model.AdManager;
import com.quavenia.steprize.core.model.repository.ProfileRepository;
import com.quavenia.steprize.core.model.repository.ShoeRepository;
import com.quavenia.steprize.core.model.repository.SupportRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class InventoryViewModel_Factory implements Provider {
  private final Provider shoeRepositoryProvider;

  private final Provider profileRepositoryProvider;

  private final Provider supportRepositoryProvider;

  private final Provider userGiftBoxDaoProvider;

  /**
   * This source is never resolved directly in get(). It is wrapped so the client is fetched on
   * first use of the Lazy, and at most once for each wrapper.
   */
  private final Provider supabaseClientProvider;

  private final Provider adManagerProvider;

  /**
   * This source is passed last and becomes newInstance's appContext parameter.
   */
  private final Provider contextProvider;

  private InventoryViewModel_Factory(Provider shoeRepositoryProvider,
      Provider profileRepositoryProvider,
      Provider supportRepositoryProvider,
      Provider userGiftBoxDaoProvider,
      Provider supabaseClientProvider, Provider adManagerProvider,
      Provider contextProvider) {
    this.shoeRepositoryProvider = shoeRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.supportRepositoryProvider = supportRepositoryProvider;
    this.userGiftBoxDaoProvider = userGiftBoxDaoProvider;
    this.supabaseClientProvider = supabaseClientProvider;
    this.adManagerProvider = adManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call creates a new view model and a new Lazy wrapper. The client is therefore cached
   * within one view model, not shared across view models.
   */
  @Override
  public InventoryViewModel get() {
    // Arguments must follow the constructor order. Unlike the others, the Supabase source is not
    // resolved with get(). The source itself is passed to DoubleCheck.lazy, and its result becomes the Lazy
    // argument.
    return newInstance((ShoeRepository) shoeRepositoryProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), (SupportRepository) supportRepositoryProvider.get(), (UserGiftBoxDao) userGiftBoxDaoProvider.get(), DoubleCheck.lazy(supabaseClientProvider), (AdManager) adManagerProvider.get(), (Context) contextProvider.get());
  }

  /**
   * Stores the sources as given and resolves nothing. A source that cannot supply a value only
   * fails once get() is called.
   */
  public static InventoryViewModel_Factory create(
      Provider shoeRepositoryProvider,
      Provider profileRepositoryProvider,
      Provider supportRepositoryProvider,
      Provider userGiftBoxDaoProvider,
      Provider supabaseClientProvider, Provider adManagerProvider,
      Provider contextProvider) {
    return new InventoryViewModel_Factory(shoeRepositoryProvider, profileRepositoryProvider, supportRepositoryProvider, userGiftBoxDaoProvider, supabaseClientProvider, adManagerProvider, contextProvider);
  }

  /**
   * Builds the view model without using any sources. The caller supplies the Lazy client directly,
   * and the parameter order must match the InventoryViewModel constructor.
   */
  public static InventoryViewModel newInstance(ShoeRepository shoeRepository,
      ProfileRepository profileRepository, SupportRepository supportRepository,
      UserGiftBoxDao userGiftBoxDao, Lazy supabaseClient, AdManager adManager,
      Context appContext) {
    return new InventoryViewModel(shoeRepository, profileRepository, supportRepository, userGiftBoxDao, supabaseClient, adManager, appContext);
  }
}
