/*
 * Supplies TransactionRepositoryImpl to Dagger by combining three providers: a TransactionDao, a
 * DataSyncManager and a SupabaseClient. create stores them, and each get call resolves all three
 * and passes them to newInstance, which calls the constructor in that same order. Nothing is
 * cached, so every get yields a new repository.
 */
package com.quavenia.steprize.core.network.repository;

import com.quavenia.steprize.core.common.DataSyncManager;
import com.quavenia.steprize.core.database.dao.TransactionDao;

import dagger.internal.Provider;
import io.github.jan.supabase.SupabaseClient;

public final class TransactionRepositoryImpl_Factory implements Provider<TransactionRepositoryImpl> {
  private final Provider<TransactionDao> transactionDaoProvider;

  private final Provider<DataSyncManager> dataSyncManagerProvider;

  private final Provider<SupabaseClient> supabaseClientProvider;

  private TransactionRepositoryImpl_Factory(Provider<TransactionDao> transactionDaoProvider,
      Provider<DataSyncManager> dataSyncManagerProvider,
      Provider<SupabaseClient> supabaseClientProvider) {
    this.transactionDaoProvider = transactionDaoProvider;
    this.dataSyncManagerProvider = dataSyncManagerProvider;
    this.supabaseClientProvider = supabaseClientProvider;
  }

  @Override
  public TransactionRepositoryImpl get() {
    // Java evaluates the arguments left to right, DAO first, so if building one dependency throws,
    // the later providers are never asked.
    return newInstance(transactionDaoProvider.get(), dataSyncManagerProvider.get(), supabaseClientProvider.get());
  }

  public static TransactionRepositoryImpl_Factory create(
      Provider<TransactionDao> transactionDaoProvider,
      Provider<DataSyncManager> dataSyncManagerProvider,
      Provider<SupabaseClient> supabaseClientProvider) {
    return new TransactionRepositoryImpl_Factory(transactionDaoProvider, dataSyncManagerProvider, supabaseClientProvider);
  }

  public static TransactionRepositoryImpl newInstance(TransactionDao transactionDao,
      DataSyncManager dataSyncManager, SupabaseClient supabaseClient) {
    return new TransactionRepositoryImpl(transactionDao, dataSyncManager, supabaseClient);
  }
}
