package com.quavenia.steprize.core.network.repository;

import com.quavenia.steprize.core.common.DataSyncManager;
import com.quavenia.steprize.core.common.guard.SessionExpiryGuard;
import com.quavenia.steprize.core.database.dao.ProfileDao;
import com.quavenia.steprize.core.database.dao.QuestDao;
import com.quavenia.steprize.core.database.dao.TransactionDao;
import com.quavenia.steprize.core.database.dao.UserInventoryDao;
import com.quavenia.steprize.core.database.dao.WheelRewardDao;
import com.quavenia.steprize.core.model.repository.ProfileRepository;

import unnamed.aw3;
import unnamed.kx4;

/**
 * Wires nine dependencies into ActivityRepositoryImpl. Every provider is resolved again on each
 * get(), so the repository is new each time, and its dependencies are shared only as far as their
 * providers share them.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ActivityRepositoryImpl_Factory implements aw3 {
  private final aw3 supabaseClientProvider;

  private final aw3 profileDaoProvider;

  private final aw3 transactionDaoProvider;

  private final aw3 questDaoProvider;

  private final aw3 userInventoryDaoProvider;

  private final aw3 wheelRewardDaoProvider;

  private final aw3 profileRepositoryProvider;

  private final aw3 dataSyncManagerProvider;

  private final aw3 sessionExpiryGuardProvider;

  // All nine parameters have one type, so the compiler cannot catch a reordering; the order must
  // match the field names and the casts in get().
  private ActivityRepositoryImpl_Factory(aw3 supabaseClientProvider,
      aw3 profileDaoProvider, aw3 transactionDaoProvider,
      aw3 questDaoProvider, aw3 userInventoryDaoProvider,
      aw3 wheelRewardDaoProvider,
      aw3 profileRepositoryProvider,
      aw3 dataSyncManagerProvider,
      aw3 sessionExpiryGuardProvider) {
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

  // Providers are called in argument order; if one throws, the later ones are never called and no
  // repository is built.
  @Override
  public ActivityRepositoryImpl get() {
    return newInstance((kx4) supabaseClientProvider.get(), (ProfileDao) profileDaoProvider.get(), (TransactionDao) transactionDaoProvider.get(), (QuestDao) questDaoProvider.get(), (UserInventoryDao) userInventoryDaoProvider.get(), (WheelRewardDao) wheelRewardDaoProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), (DataSyncManager) dataSyncManagerProvider.get(), (SessionExpiryGuard) sessionExpiryGuardProvider.get());
  }

  public static ActivityRepositoryImpl_Factory create(
      aw3 supabaseClientProvider, aw3 profileDaoProvider,
      aw3 transactionDaoProvider, aw3 questDaoProvider,
      aw3 userInventoryDaoProvider,
      aw3 wheelRewardDaoProvider,
      aw3 profileRepositoryProvider,
      aw3 dataSyncManagerProvider,
      aw3 sessionExpiryGuardProvider) {
    return new ActivityRepositoryImpl_Factory(supabaseClientProvider, profileDaoProvider, transactionDaoProvider, questDaoProvider, userInventoryDaoProvider, wheelRewardDaoProvider, profileRepositoryProvider, dataSyncManagerProvider, sessionExpiryGuardProvider);
  }

  // The parameter order here must mirror the ActivityRepositoryImpl constructor exactly.
  public static ActivityRepositoryImpl newInstance(kx4 supabaseClient,
      ProfileDao profileDao, TransactionDao transactionDao, QuestDao questDao,
      UserInventoryDao userInventoryDao, WheelRewardDao wheelRewardDao,
      ProfileRepository profileRepository, DataSyncManager dataSyncManager,
      SessionExpiryGuard sessionExpiryGuard) {
    return new ActivityRepositoryImpl(supabaseClient, profileDao, transactionDao, questDao, userInventoryDao, wheelRewardDao, profileRepository, dataSyncManager, sessionExpiryGuard);
  }
}
