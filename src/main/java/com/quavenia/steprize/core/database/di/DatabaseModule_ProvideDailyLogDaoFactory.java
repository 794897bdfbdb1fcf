/*
 * Supplies a DailyLogDao. create stores a SteprizeDatabase provider. On each get, that provider is
 * resolved and the database is passed to DatabaseModule's provideDailyLogDao, and a null result is
 * rejected before it is returned.
 */
package com.quavenia.steprize.core.database.di;

import com.quavenia.steprize.core.database.SteprizeDatabase;
import com.quavenia.steprize.core.database.dao.DailyLogDao;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DatabaseModule_ProvideDailyLogDaoFactory implements Provider<DailyLogDao> {
  private final Provider<SteprizeDatabase> dbProvider;

  private DatabaseModule_ProvideDailyLogDaoFactory(Provider<SteprizeDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public DailyLogDao get() {
    // The database provider is resolved on every call, and the DAO is then taken from that
    // database.
    return provideDailyLogDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideDailyLogDaoFactory create(
      Provider<SteprizeDatabase> dbProvider) {
    return new DatabaseModule_ProvideDailyLogDaoFactory(dbProvider);
  }

  public static DailyLogDao provideDailyLogDao(SteprizeDatabase db) {
    // If the module returns null, the check below throws a NullPointerException instead of passing
    // null on.
    DailyLogDao dao = DatabaseModule.INSTANCE.provideDailyLogDao(db);
    // The module's result goes through Preconditions.checkNotNullFromProvides before being returned.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
