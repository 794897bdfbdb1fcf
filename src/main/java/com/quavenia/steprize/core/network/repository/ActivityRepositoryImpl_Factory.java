/*
 * Builds ActivityRepositoryImpl objects from nine dependencies: a SupabaseClient, DAOs for
 * profile, transaction, quest, user inventory and wheel reward data, a ProfileRepository, a
 * DataSyncManager and a SessionExpiryGuard. create() takes one raw Provider per dependency and
 * passes them to the private constructor, which stores each in its own field. Each get() then
 * calls every provider once, casts each result to its type and hands all nine to newInstance,
 * which runs the ActivityRepositoryImpl constructor. The parameter order is the same in the
 * constructor, create(), get() and newInstance, and callers of create() must follow it.
 */
package com.quavenia.steprize.core.network.repository;

import com.quavenia.steprize.core.common.DataSyncManager;
import com.quavenia.steprize.core.common.guard.SessionExpiryGuard;
import com.quavenia.steprize.core.database.dao.ProfileDao;
import com.quavenia.steprize.core.database.dao.QuestDao;
import com.quavenia.steprize.core.database.dao.TransactionDao;
import com.quavenia.steprize.core.database.dao.UserInventoryDao;
import com.quavenia.steprize.core.database.dao.WheelRewardDao;
import com.quavenia.steprize.core.model.repository.ProfileRepository;

import dagger.internal.Provider;
import io.github.jan.supabase.SupabaseClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ActivityRepositoryImpl_Factory implements Provider {
  // First in every parameter list here; ProfileRepositoryImpl_Factory and
  // ShoeRepositoryImpl_Factory place the SupabaseClient provider later.
  private final Provider supabaseClientProvider;

  private final Provider profileDaoProvider;

  private final Provider transactionDaoProvider;

  private final Provider questDaoProvider;

  private final Provider userInventoryDaoProvider;

  private final Provider wheelRewardDaoProvider;

  // Holds a provider of the ProfileRepository interface rather than a concrete class; whatever
  // implementation it returns is cast and passed on.
  private final Provider profileRepositoryProvider;

  private final Provider dataSyncManagerProvider;

  private final Provider sessionExpiryGuardProvider;

  private ActivityRepositoryImpl_Factory(Provider supabaseClientProvider,
      Provider profileDaoProvider, Provider transactionDaoProvider,
      Provider questDaoProvider, Provider userInventoryDaoProvider,
      Provider wheelRewardDaoProvider,
      Provider profileRepositoryProvider,
      Provider dataSyncManagerProvider,
      Provider sessionExpiryGuardProvider) {
    this.supabaseClientProvider = supabaseClientProvider;
    this.profileDaoProvider = profileDaoProvider;
    this.transactionDaoProvider = transactionDaoProvider;
    this.questDaoProvider = questDaoProvider;
    this.userInventoryDaoProvider = userInventoryDaoProvider;
    this.wheelRewardDaoProvider = wheelRewardDaoProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.dataSyncManagerProvider = dataSyncManagerProvider;
    this.sessionExpiryGuardProvider = sessionExpiryGuardProvider;
  }

  @Override
  public ActivityRepositoryImpl get() {
    // Each provider is read once per call, in parameter order, so a provider that builds on demand
    // does so here; a provider bound to the wrong type surfaces here as ClassCastException rather
    // than at create().
    return newInstance((SupabaseClient) supabaseClientProvider.get(), (ProfileDao) profileDaoProvider.get(), (TransactionDao) transactionDaoProvider.get(), (QuestDao) questDaoProvider.get(), (UserInventoryDao) userInventoryDaoProvider.get(), (WheelRewardDao) wheelRewardDaoProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), (DataSyncManager) dataSyncManagerProvider.get(), (SessionExpiryGuard) sessionExpiryGuardProvider.get());
  }

  public static ActivityRepositoryImpl_Factory create(
      Provider supabaseClientProvider, Provider profileDaoProvider,
      Provider transactionDaoProvider, Provider questDaoProvider,
      Provider userInventoryDaoProvider,
      Provider wheelRewardDaoProvider,
      Provider profileRepositoryProvider,
      Provider dataSyncManagerProvider,
      Provider sessionExpiryGuardProvider) {
    return new ActivityRepositoryImpl_Factory(supabaseClientProvider, profileDaoProvider, transactionDaoProvider, questDaoProvider, userInventoryDaoProvider, wheelRewardDaoProvider, profileRepositoryProvider, dataSyncManagerProvider, sessionExpiryGuardProvider);
  }

  // Static path for callers that already hold all nine objects, bypassing the providers.
  public static ActivityRepositoryImpl newInstance(SupabaseClient supabaseClient,
      ProfileDao profileDao, TransactionDao transactionDao, QuestDao questDao,
      UserInventoryDao userInventoryDao, WheelRewardDao wheelRewardDao,
      ProfileRepository profileRepository, DataSyncManager dataSyncManager,
      SessionExpiryGuard sessionExpiryGuard) {
    return new ActivityRepositoryImpl(supabaseClient, profileDao, transactionDao, questDao, userInventoryDao, wheelRewardDao, profileRepository, dataSyncManager, sessionExpiryGuard);
  }
}
