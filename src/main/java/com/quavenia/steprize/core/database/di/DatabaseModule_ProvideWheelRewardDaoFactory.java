/*
 * Supplies a WheelRewardDao. Each get resolves the stored SteprizeDatabase provider, hands the
 * database to DatabaseModule's provideWheelRewardDao and rejects a null result. create wraps the
 * provider. The static method also accepts a database directly.
 */
package com.quavenia.steprize.core.database.di;

import com.quavenia.steprize.core.database.SteprizeDatabase;
import com.quavenia.steprize.core.database.dao.WheelRewardDao;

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
public final class DatabaseModule_ProvideWheelRewardDaoFactory implements Provider<WheelRewardDao> {
  private final Provider<SteprizeDatabase> dbProvider;

  private DatabaseModule_ProvideWheelRewardDaoFactory(Provider<SteprizeDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public WheelRewardDao get() {
    // The database is resolved first on every call, and the DAO is then requested from it.
    return provideWheelRewardDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideWheelRewardDaoFactory create(
      Provider<SteprizeDatabase> dbProvider) {
    return new DatabaseModule_ProvideWheelRewardDaoFactory(dbProvider);
  }

  public static WheelRewardDao provideWheelRewardDao(SteprizeDatabase db) {
    // A null from the module makes the following check throw a NullPointerException.
    WheelRewardDao dao = DatabaseModule.INSTANCE.provideWheelRewardDao(db);
    // The module's result goes through Preconditions.checkNotNullFromProvides before being returned.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
