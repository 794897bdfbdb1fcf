package com.quavenia.steprize.core.network.repository;

import com.quavenia.steprize.core.common.DataSyncManager;
import com.quavenia.steprize.core.database.dao.DailyLogDao;

import unnamed.aw3;

/**
 * Both providers are read on every get(), so each StepRepositoryImpl is new; the factory holds
 * nothing but the two providers.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class StepRepositoryImpl_Factory implements aw3 {
  private final aw3 dailyLogDaoProvider;

  private final aw3 dataSyncManagerProvider;

  private StepRepositoryImpl_Factory(aw3 dailyLogDaoProvider,
      aw3 dataSyncManagerProvider) {
    this.dailyLogDaoProvider = dailyLogDaoProvider;
    this.dataSyncManagerProvider = dataSyncManagerProvider;
  }

  @Override
  public StepRepositoryImpl get() {
    return newInstance((DailyLogDao) dailyLogDaoProvider.get(), (DataSyncManager) dataSyncManagerProvider.get());
  }

  // Both arguments are aw3, so a swapped order compiles and fails only at the casts in get().
  public static StepRepositoryImpl_Factory create(aw3 dailyLogDaoProvider,
      aw3 dataSyncManagerProvider) {
    return new StepRepositoryImpl_Factory(dailyLogDaoProvider, dataSyncManagerProvider);
  }

  public static StepRepositoryImpl newInstance(DailyLogDao dailyLogDao,
      DataSyncManager dataSyncManager) {
    return new StepRepositoryImpl(dailyLogDao, dataSyncManager);
  }
}
