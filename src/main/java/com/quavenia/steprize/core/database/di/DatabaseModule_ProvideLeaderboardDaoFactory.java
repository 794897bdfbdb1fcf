/*
 * Supplies a LeaderboardDao. Each get resolves the stored SteprizeDatabase provider and asks
 * DatabaseModule's provideLeaderboardDao for the DAO, then rejects a null result. The static
 * method serves callers that already have a database.
 */
package com.quavenia.steprize.core.database.di;

import com.quavenia.steprize.core.database.SteprizeDatabase;
import com.quavenia.steprize.core.database.dao.LeaderboardDao;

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
public final class DatabaseModule_ProvideLeaderboardDaoFactory implements Provider<LeaderboardDao> {
  private final Provider<SteprizeDatabase> dbProvider;

  private DatabaseModule_ProvideLeaderboardDaoFactory(Provider<SteprizeDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public LeaderboardDao get() {
    // The database is resolved first and the DAO is taken from it, once per call.
    return provideLeaderboardDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideLeaderboardDaoFactory create(
      Provider<SteprizeDatabase> dbProvider) {
    return new DatabaseModule_ProvideLeaderboardDaoFactory(dbProvider);
  }

  public static LeaderboardDao provideLeaderboardDao(SteprizeDatabase db) {
    // A null from the module makes the check below throw a NullPointerException.
    LeaderboardDao dao = DatabaseModule.INSTANCE.provideLeaderboardDao(db);
    // The module's result goes through Preconditions.checkNotNullFromProvides before being returned.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
