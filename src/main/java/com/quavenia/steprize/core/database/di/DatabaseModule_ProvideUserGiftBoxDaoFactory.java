/*
 * Supplies a UserGiftBoxDao. Each get resolves the stored SteprizeDatabase provider and passes the
 * database to DatabaseModule's provideUserGiftBoxDao, and a null result is rejected. create only
 * keeps the provider. The static method takes a database directly.
 */
package com.quavenia.steprize.core.database.di;

import com.quavenia.steprize.core.database.SteprizeDatabase;
import com.quavenia.steprize.core.database.dao.UserGiftBoxDao;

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
public final class DatabaseModule_ProvideUserGiftBoxDaoFactory implements Provider<UserGiftBoxDao> {
  private final Provider<SteprizeDatabase> dbProvider;

  private DatabaseModule_ProvideUserGiftBoxDaoFactory(Provider<SteprizeDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public UserGiftBoxDao get() {
    // The database is resolved before the DAO is requested, on every call.
    return provideUserGiftBoxDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideUserGiftBoxDaoFactory create(
      Provider<SteprizeDatabase> dbProvider) {
    return new DatabaseModule_ProvideUserGiftBoxDaoFactory(dbProvider);
  }

  public static UserGiftBoxDao provideUserGiftBoxDao(SteprizeDatabase db) {
    // A null here makes the following check throw a NullPointerException instead of passing null
    // on.
    UserGiftBoxDao dao = DatabaseModule.INSTANCE.provideUserGiftBoxDao(db);
    // The module's result goes through Preconditions.checkNotNullFromProvides before being returned.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
