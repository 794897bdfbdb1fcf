package com.quavenia.steprize.core.network.repository;

import com.quavenia.steprize.core.common.DataSyncManager;
import com.quavenia.steprize.core.common.PreferenceManager;
import com.quavenia.steprize.core.common.guard.SessionExpiryGuard;
import com.quavenia.steprize.core.database.dao.DailyLogDao;
import com.quavenia.steprize.core.database.dao.LeaderboardDao;
import com.quavenia.steprize.core.database.dao.PendingMutationDao;
import com.quavenia.steprize.core.database.dao.ProfileDao;
import com.quavenia.steprize.core.database.dao.TransactionDao;
import com.quavenia.steprize.core.database.dao.UserGiftBoxDao;
import com.quavenia.steprize.core.database.dao.UserInventoryDao;
import com.quavenia.steprize.core.network.mutation.MutationProcessor;
import com.quavenia.steprize.core.network.mutation.SequenceGenerator;

import unnamed.aw3;
import unnamed.kx4;

/**
 * Wires thirteen dependencies into ProfileRepositoryImpl; each get() asks every provider again and
 * builds a new repository.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ProfileRepositoryImpl_Factory implements aw3 {
  private final aw3 profileDaoProvider;

  private final aw3 transactionDaoProvider;

  private final aw3 userInventoryDaoProvider;

  private final aw3 userGiftBoxDaoProvider;

  private final aw3 dailyLogDaoProvider;

  private final aw3 leaderboardDaoProvider;

  private final aw3 dataSyncManagerProvider;

  private final aw3 supabaseClientProvider;

  private final aw3 pendingMutationDaoProvider;

  private final aw3 sequenceGeneratorProvider;

  private final aw3 mutationProcessorProvider;

  private final aw3 preferenceManagerProvider;

  private final aw3 sessionExpiryGuardProvider;

  // The order is specific to this factory: supabaseClientProvider is eighth here but first in
  // ActivityRepositoryImpl_Factory. Since all thirteen are aw3, a swap still compiles.
  private ProfileRepositoryImpl_Factory(aw3 profileDaoProvider,
      aw3 transactionDaoProvider,
      aw3 userInventoryDaoProvider,
      aw3 userGiftBoxDaoProvider, aw3 dailyLogDaoProvider,
      aw3 leaderboardDaoProvider,
      aw3 dataSyncManagerProvider,
      aw3 supabaseClientProvider,
      aw3 pendingMutationDaoProvider,
      aw3 sequenceGeneratorProvider,
      aw3 mutationProcessorProvider,
      aw3 preferenceManagerProvider,
      aw3 sessionExpiryGuardProvider) {
    this.profileDaoProvider = profileDaoProvider;
    this.transactionDaoProvider = transactionDaoProvider;
    this.userInventoryDaoProvider = userInventoryDaoProvider;
    this.userGiftBoxDaoProvider = userGiftBoxDaoProvider;
    this.dailyLogDaoProvider = dailyLogDaoProvider;
    this.leaderboardDaoProvider = leaderboardDaoProvider;
    this.dataSyncManagerProvider = dataSyncManagerProvider;
    this.supabaseClientProvider = supabaseClientProvider;
    this.pendingMutationDaoProvider = pendingMutationDaoProvider;
    this.sequenceGeneratorProvider = sequenceGeneratorProvider;
    this.mutationProcessorProvider = mutationProcessorProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.sessionExpiryGuardProvider = sessionExpiryGuardProvider;
  }

  // Providers run left to right in argument order; an exception from one means the later ones are
  // never called and no repository is built.
  @Override
  public ProfileRepositoryImpl get() {
    return newInstance((ProfileDao) profileDaoProvider.get(), (TransactionDao) transactionDaoProvider.get(), (UserInventoryDao) userInventoryDaoProvider.get(), (UserGiftBoxDao) userGiftBoxDaoProvider.get(), (DailyLogDao) dailyLogDaoProvider.get(), (LeaderboardDao) leaderboardDaoProvider.get(), (DataSyncManager) dataSyncManagerProvider.get(), (kx4) supabaseClientProvider.get(), (PendingMutationDao) pendingMutationDaoProvider.get(), (SequenceGenerator) sequenceGeneratorProvider.get(), (MutationProcessor) mutationProcessorProvider.get(), (PreferenceManager) preferenceManagerProvider.get(), (SessionExpiryGuard) sessionExpiryGuardProvider.get());
  }

  // Takes the same thirteen providers in the same order as the constructor; swapping two of them
  // only shows up as ClassCastException on get().
  public static ProfileRepositoryImpl_Factory create(aw3 profileDaoProvider,
      aw3 transactionDaoProvider,
      aw3 userInventoryDaoProvider,
      aw3 userGiftBoxDaoProvider, aw3 dailyLogDaoProvider,
      aw3 leaderboardDaoProvider,
      aw3 dataSyncManagerProvider,
      aw3 supabaseClientProvider,
      aw3 pendingMutationDaoProvider,
      aw3 sequenceGeneratorProvider,
      aw3 mutationProcessorProvider,
      aw3 preferenceManagerProvider,
      aw3 sessionExpiryGuardProvider) {
    return new ProfileRepositoryImpl_Factory(profileDaoProvider, transactionDaoProvider, userInventoryDaoProvider, userGiftBoxDaoProvider, dailyLogDaoProvider, leaderboardDaoProvider, dataSyncManagerProvider, supabaseClientProvider, pendingMutationDaoProvider, sequenceGeneratorProvider, mutationProcessorProvider, preferenceManagerProvider, sessionExpiryGuardProvider);
  }

  // Callers holding ready values can use this directly; it builds the repository without touching
  // any provider.
  public static ProfileRepositoryImpl newInstance(ProfileDao profileDao,
      TransactionDao transactionDao, UserInventoryDao userInventoryDao,
      UserGiftBoxDao userGiftBoxDao, DailyLogDao dailyLogDao, LeaderboardDao leaderboardDao,
      DataSyncManager dataSyncManager, kx4 supabaseClient,
      PendingMutationDao pendingMutationDao, SequenceGenerator sequenceGenerator,
      MutationProcessor mutationProcessor, PreferenceManager preferenceManager,
      SessionExpiryGuard sessionExpiryGuard) {
    return new ProfileRepositoryImpl(profileDao, transactionDao, userInventoryDao, userGiftBoxDao, dailyLogDao, leaderboardDao, dataSyncManager, supabaseClient, pendingMutationDao, sequenceGenerator, mutationProcessor, preferenceManager, sessionExpiryGuard);
  }
}
