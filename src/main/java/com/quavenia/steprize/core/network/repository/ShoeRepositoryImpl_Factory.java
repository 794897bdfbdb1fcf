package com.quavenia.steprize.core.network.repository;

import com.quavenia.steprize.core.common.DataSyncManager;
import com.quavenia.steprize.core.common.PreferenceManager;
import com.quavenia.steprize.core.common.guard.SessionExpiryGuard;
import com.quavenia.steprize.core.database.dao.PendingMutationDao;
import com.quavenia.steprize.core.database.dao.ProfileDao;
import com.quavenia.steprize.core.database.dao.ShoeDao;
import com.quavenia.steprize.core.database.dao.TransactionDao;
import com.quavenia.steprize.core.database.dao.UserInventoryDao;
import com.quavenia.steprize.core.model.repository.ProfileRepository;
import com.quavenia.steprize.core.network.mutation.SequenceGenerator;

import unnamed.aw3;
import unnamed.kx4;

/**
 * Wires eleven dependencies into ShoeRepositoryImpl, and it passes both the ProfileDao and the
 * ProfileRepository.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ShoeRepositoryImpl_Factory implements aw3 {
  private final aw3 shoeDaoProvider;

  private final aw3 userInventoryDaoProvider;

  private final aw3 profileDaoProvider;

  private final aw3 transactionDaoProvider;

  private final aw3 profileRepositoryProvider;

  private final aw3 dataSyncManagerProvider;

  private final aw3 supabaseClientProvider;

  private final aw3 preferenceManagerProvider;

  private final aw3 sessionExpiryGuardProvider;

  private final aw3 pendingMutationDaoProvider;

  private final aw3 sequenceGeneratorProvider;

  // Here preferenceManagerProvider and sessionExpiryGuardProvider come before
  // pendingMutationDaoProvider, unlike in ProfileRepositoryImpl_Factory. Follow this factory's own
  // order, because all are aw3 and a swap still compiles.
  private ShoeRepositoryImpl_Factory(aw3 shoeDaoProvider,
      aw3 userInventoryDaoProvider, aw3 profileDaoProvider,
      aw3 transactionDaoProvider,
      aw3 profileRepositoryProvider,
      aw3 dataSyncManagerProvider,
      aw3 supabaseClientProvider,
      aw3 preferenceManagerProvider,
      aw3 sessionExpiryGuardProvider,
      aw3 pendingMutationDaoProvider,
      aw3 sequenceGeneratorProvider) {
    this.shoeDaoProvider = shoeDaoProvider;
    this.userInventoryDaoProvider = userInventoryDaoProvider;
    this.profileDaoProvider = profileDaoProvider;
    this.transactionDaoProvider = transactionDaoProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.dataSyncManagerProvider = dataSyncManagerProvider;
    this.supabaseClientProvider = supabaseClientProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.sessionExpiryGuardProvider = sessionExpiryGuardProvider;
    this.pendingMutationDaoProvider = pendingMutationDaoProvider;
    this.sequenceGeneratorProvider = sequenceGeneratorProvider;
  }

  // Each call resolves all eleven providers in argument order and returns a new
  // ShoeRepositoryImpl.
  @Override
  public ShoeRepositoryImpl get() {
    return newInstance((ShoeDao) shoeDaoProvider.get(), (UserInventoryDao) userInventoryDaoProvider.get(), (ProfileDao) profileDaoProvider.get(), (TransactionDao) transactionDaoProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), (DataSyncManager) dataSyncManagerProvider.get(), (kx4) supabaseClientProvider.get(), (PreferenceManager) preferenceManagerProvider.get(), (SessionExpiryGuard) sessionExpiryGuardProvider.get(), (PendingMutationDao) pendingMutationDaoProvider.get(), (SequenceGenerator) sequenceGeneratorProvider.get());
  }

  public static ShoeRepositoryImpl_Factory create(aw3 shoeDaoProvider,
      aw3 userInventoryDaoProvider, aw3 profileDaoProvider,
      aw3 transactionDaoProvider,
      aw3 profileRepositoryProvider,
      aw3 dataSyncManagerProvider,
      aw3 supabaseClientProvider,
      aw3 preferenceManagerProvider,
      aw3 sessionExpiryGuardProvider,
      aw3 pendingMutationDaoProvider,
      aw3 sequenceGeneratorProvider) {
    return new ShoeRepositoryImpl_Factory(shoeDaoProvider, userInventoryDaoProvider, profileDaoProvider, transactionDaoProvider, profileRepositoryProvider, dataSyncManagerProvider, supabaseClientProvider, preferenceManagerProvider, sessionExpiryGuardProvider, pendingMutationDaoProvider, sequenceGeneratorProvider);
  }

  // This must stay in step with the parameter order of the ShoeRepositoryImpl constructor.
  public static ShoeRepositoryImpl newInstance(ShoeDao shoeDao,
      UserInventoryDao userInventoryDao, ProfileDao profileDao, TransactionDao transactionDao,
      ProfileRepository profileRepository, DataSyncManager dataSyncManager,
      kx4 supabaseClient, PreferenceManager preferenceManager,
      SessionExpiryGuard sessionExpiryGuard, PendingMutationDao pendingMutationDao,
      SequenceGenerator sequenceGenerator) {
    return new ShoeRepositoryImpl(shoeDao, userInventoryDao, profileDao, transactionDao, profileRepository, dataSyncManager, supabaseClient, preferenceManager, sessionExpiryGuard, pendingMutationDao, sequenceGenerator);
  }
}
