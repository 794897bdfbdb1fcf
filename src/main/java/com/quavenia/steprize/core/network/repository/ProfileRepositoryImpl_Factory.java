/*
 * Builds ProfileRepositoryImpl objects from thirteen dependencies: DAOs for profile, transaction,
 * user inventory, user gift box, daily log and leaderboard data, a DataSyncManager, a
 * SupabaseClient, a PendingMutationDao, a SequenceGenerator, a MutationProcessor, a
 * PreferenceManager and a SessionExpiryGuard. create() passes thirteen raw providers to the
 * private constructor, which keeps one per field. Each get() reads every provider once, casts the
 * results and hands them to newInstance, which calls the constructor in the same order.
 */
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

import dagger.internal.Provider;
import io.github.jan.supabase.SupabaseClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ProfileRepositoryImpl_Factory implements Provider {
  private final Provider profileDaoProvider;

  private final Provider transactionDaoProvider;

  private final Provider userInventoryDaoProvider;

  private final Provider userGiftBoxDaoProvider;

  private final Provider dailyLogDaoProvider;

  private final Provider leaderboardDaoProvider;

  private final Provider dataSyncManagerProvider;

  // If this provider returns null, the SupabaseClient cast in get() lets it through and the
  // repository receives null, since casting null never throws.
  private final Provider supabaseClientProvider;

  // PendingMutationDao is also the dependency that SequenceGenerator_Factory and
  // MutationProcessor_Factory take for their own objects.
  private final Provider pendingMutationDaoProvider;

  // Provider of the SequenceGenerator, whose only constructor argument is a PendingMutationDao.
  private final Provider sequenceGeneratorProvider;

  // Provider of the MutationProcessor, which pairs a SupabaseClient with a PendingMutationDao (see
  // MutationProcessor_Factory.newInstance).
  private final Provider mutationProcessorProvider;

  private final Provider preferenceManagerProvider;

  private final Provider sessionExpiryGuardProvider;

  // The order is specific to this factory: supabaseClientProvider is eighth here but first in
  // ActivityRepositoryImpl_Factory. Since all thirteen are Provider, a swap still compiles.
  private ProfileRepositoryImpl_Factory(Provider profileDaoProvider,
      Provider transactionDaoProvider,
      Provider userInventoryDaoProvider,
      Provider userGiftBoxDaoProvider, Provider dailyLogDaoProvider,
      Provider leaderboardDaoProvider,
      Provider dataSyncManagerProvider,
      Provider supabaseClientProvider,
      Provider pendingMutationDaoProvider,
      Provider sequenceGeneratorProvider,
      Provider mutationProcessorProvider,
      Provider preferenceManagerProvider,
      Provider sessionExpiryGuardProvider) {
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

  @Override
  public ProfileRepositoryImpl get() {
    // Thirteen provider reads per call, in parameter order; a wrongly ordered create() call fails
    // only here, as a ClassCastException at the first mismatched cast.
    return newInstance((ProfileDao) profileDaoProvider.get(), (TransactionDao) transactionDaoProvider.get(), (UserInventoryDao) userInventoryDaoProvider.get(), (UserGiftBoxDao) userGiftBoxDaoProvider.get(), (DailyLogDao) dailyLogDaoProvider.get(), (LeaderboardDao) leaderboardDaoProvider.get(), (DataSyncManager) dataSyncManagerProvider.get(), (SupabaseClient) supabaseClientProvider.get(), (PendingMutationDao) pendingMutationDaoProvider.get(), (SequenceGenerator) sequenceGeneratorProvider.get(), (MutationProcessor) mutationProcessorProvider.get(), (PreferenceManager) preferenceManagerProvider.get(), (SessionExpiryGuard) sessionExpiryGuardProvider.get());
  }

  // Arguments are kept by position. For example, if leaderboardDaoProvider were passed fifth and
  // dailyLogDaoProvider sixth, get() would cast the leaderboard provider's object to DailyLogDao,
  // which throws ClassCastException unless that object is also a DailyLogDao.
  public static ProfileRepositoryImpl_Factory create(Provider profileDaoProvider,
      Provider transactionDaoProvider,
      Provider userInventoryDaoProvider,
      Provider userGiftBoxDaoProvider, Provider dailyLogDaoProvider,
      Provider leaderboardDaoProvider,
      Provider dataSyncManagerProvider,
      Provider supabaseClientProvider,
      Provider pendingMutationDaoProvider,
      Provider sequenceGeneratorProvider,
      Provider mutationProcessorProvider,
      Provider preferenceManagerProvider,
      Provider sessionExpiryGuardProvider) {
    return new ProfileRepositoryImpl_Factory(profileDaoProvider, transactionDaoProvider, userInventoryDaoProvider, userGiftBoxDaoProvider, dailyLogDaoProvider, leaderboardDaoProvider, dataSyncManagerProvider, supabaseClientProvider, pendingMutationDaoProvider, sequenceGeneratorProvider, mutationProcessorProvider, preferenceManagerProvider, sessionExpiryGuardProvider);
  }

  // Static path that bypasses the providers when all thirteen objects are already at hand; its
  // order matches the ProfileRepositoryImpl constructor call below.
  public static ProfileRepositoryImpl newInstance(ProfileDao profileDao,
      TransactionDao transactionDao, UserInventoryDao userInventoryDao,
      UserGiftBoxDao userGiftBoxDao, DailyLogDao dailyLogDao, LeaderboardDao leaderboardDao,
      DataSyncManager dataSyncManager, SupabaseClient supabaseClient,
      PendingMutationDao pendingMutationDao, SequenceGenerator sequenceGenerator,
      MutationProcessor mutationProcessor, PreferenceManager preferenceManager,
      SessionExpiryGuard sessionExpiryGuard) {
    return new ProfileRepositoryImpl(profileDao, transactionDao, userInventoryDao, userGiftBoxDao, dailyLogDao, leaderboardDao, dataSyncManager, supabaseClient, pendingMutationDao, sequenceGenerator, mutationProcessor, preferenceManager, sessionExpiryGuard);
  }
}
