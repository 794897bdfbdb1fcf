/*
 * Builds StepRepositoryImpl objects from a DailyLogDao and a DataSyncManager: create() stores a
 * provider for each, and each get() reads both and passes them through newInstance to the
 * constructor, so every call yields a new repository.
 */
package com.quavenia.steprize.core.network.repository;

import com.quavenia.steprize.core.common.DataSyncManager;
import com.quavenia.steprize.core.database.dao.DailyLogDao;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class StepRepositoryImpl_Factory implements Provider {
  private final Provider dailyLogDaoProvider;

  private final Provider dataSyncManagerProvider;

  private StepRepositoryImpl_Factory(Provider dailyLogDaoProvider,
      Provider dataSyncManagerProvider) {
    this.dailyLogDaoProvider = dailyLogDaoProvider;
    this.dataSyncManagerProvider = dataSyncManagerProvider;
  }

  @Override
  public StepRepositoryImpl get() {
    // The DailyLogDao provider is read before the DataSyncManager provider, following Java's
    // left-to-right argument evaluation.
    return newInstance((DailyLogDao) dailyLogDaoProvider.get(), (DataSyncManager) dataSyncManagerProvider.get());
  }

  // Both arguments are Provider, so a swapped order compiles and fails only at the casts in get().
  public static StepRepositoryImpl_Factory create(Provider dailyLogDaoProvider,
      Provider dataSyncManagerProvider) {
    return new StepRepositoryImpl_Factory(dailyLogDaoProvider, dataSyncManagerProvider);
  }

  // Static path when both objects are already at hand; no providers are involved.
  public static StepRepositoryImpl newInstance(DailyLogDao dailyLogDao,
      DataSyncManager dataSyncManager) {
    return new StepRepositoryImpl(dailyLogDao, dataSyncManager);
  }
}
