/*
 * Builds ShoeRepositoryImpl objects from eleven dependencies: DAOs for shoe, user inventory,
 * profile and transaction data, a ProfileRepository, a DataSyncManager, a SupabaseClient, a
 * PreferenceManager, a SessionExpiryGuard, a PendingMutationDao and a SequenceGenerator. create()
 * hands eleven raw providers to the private constructor, which stores one per field, and each
 * get() reads all of them, casts the results and passes them to newInstance, which calls the
 * constructor in the same order. Unlike ProfileRepositoryImpl_Factory it takes no
 * MutationProcessor, and unlike ActivityRepositoryImpl_Factory it adds PendingMutationDao and
 * SequenceGenerator providers.
 */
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

import dagger.internal.Provider;
import io.github.jan.supabase.SupabaseClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ShoeRepositoryImpl_Factory implements Provider {
  private final Provider shoeDaoProvider;

  private final Provider userInventoryDaoProvider;

  private final Provider profileDaoProvider;

  private final Provider transactionDaoProvider;

  // Provider of the ProfileRepository interface; the repository built here receives it alongside
  // its own ProfileDao and TransactionDao.
  private final Provider profileRepositoryProvider;

  private final Provider dataSyncManagerProvider;

  // A null from this provider passes through the SupabaseClient cast in get() unchanged, since
  // casting null never throws.
  private final Provider supabaseClientProvider;

  private final Provider preferenceManagerProvider;

  private final Provider sessionExpiryGuardProvider;

  private final Provider pendingMutationDaoProvider;

  // Provider of the SequenceGenerator, which is itself built around a PendingMutationDao (see
  // SequenceGenerator_Factory.newInstance).
  private final Provider sequenceGeneratorProvider;

  // Here preferenceManagerProvider and sessionExpiryGuardProvider come before
  // pendingMutationDaoProvider, unlike in ProfileRepositoryImpl_Factory. Follow this factory's own
  // order, because all are Provider and a swap still compiles.
  private ShoeRepositoryImpl_Factory(Provider shoeDaoProvider,
      Provider userInventoryDaoProvider, Provider profileDaoProvider,
      Provider transactionDaoProvider,
      Provider profileRepositoryProvider,
      Provider dataSyncManagerProvider,
      Provider supabaseClientProvider,
      Provider preferenceManagerProvider,
      Provider sessionExpiryGuardProvider,
      Provider pendingMutationDaoProvider,
      Provider sequenceGeneratorProvider) {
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

  @Override
  public ShoeRepositoryImpl get() {
    // Reads the eleven providers once per call in order, so shoeDaoProvider is called first and
    // sequenceGeneratorProvider last; the first mismatched cast aborts the rest with
    // ClassCastException.
    return newInstance((ShoeDao) shoeDaoProvider.get(), (UserInventoryDao) userInventoryDaoProvider.get(), (ProfileDao) profileDaoProvider.get(), (TransactionDao) transactionDaoProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), (DataSyncManager) dataSyncManagerProvider.get(), (SupabaseClient) supabaseClientProvider.get(), (PreferenceManager) preferenceManagerProvider.get(), (SessionExpiryGuard) sessionExpiryGuardProvider.get(), (PendingMutationDao) pendingMutationDaoProvider.get(), (SequenceGenerator) sequenceGeneratorProvider.get());
  }

  // For example, passing pendingMutationDaoProvider eighth instead of tenth would make get() cast
  // that provider's object to PreferenceManager, which throws ClassCastException unless the object
  // is also a PreferenceManager.
  public static ShoeRepositoryImpl_Factory create(Provider shoeDaoProvider,
      Provider userInventoryDaoProvider, Provider profileDaoProvider,
      Provider transactionDaoProvider,
      Provider profileRepositoryProvider,
      Provider dataSyncManagerProvider,
      Provider supabaseClientProvider,
      Provider preferenceManagerProvider,
      Provider sessionExpiryGuardProvider,
      Provider pendingMutationDaoProvider,
      Provider sequenceGeneratorProvider) {
    return new ShoeRepositoryImpl_Factory(shoeDaoProvider, userInventoryDaoProvider, profileDaoProvider, transactionDaoProvider, profileRepositoryProvider, dataSyncManagerProvider, supabaseClientProvider, preferenceManagerProvider, sessionExpiryGuardProvider, pendingMutationDaoProvider, sequenceGeneratorProvider);
  }

  // Static path for callers that already hold all eleven objects; the values go straight to the
  // ShoeRepositoryImpl constructor with no checks here.
  public static ShoeRepositoryImpl newInstance(ShoeDao shoeDao,
      UserInventoryDao userInventoryDao, ProfileDao profileDao, TransactionDao transactionDao,
      ProfileRepository profileRepository, DataSyncManager dataSyncManager,
      SupabaseClient supabaseClient, PreferenceManager preferenceManager,
      SessionExpiryGuard sessionExpiryGuard, PendingMutationDao pendingMutationDao,
      SequenceGenerator sequenceGenerator) {
    return new ShoeRepositoryImpl(shoeDao, userInventoryDao, profileDao, transactionDao, profileRepository, dataSyncManager, supabaseClient, preferenceManager, sessionExpiryGuard, pendingMutationDao, sequenceGenerator);
  }
}
