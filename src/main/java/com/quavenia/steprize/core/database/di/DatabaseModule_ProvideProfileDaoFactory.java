/*
 * Supplies a ProfileDao. Each get resolves the stored SteprizeDatabase provider, hands the
 * database to DatabaseModule's provideProfileDao and refuses a null result. create only stores the
 * provider. The static method can also be called with a database already obtained.
 */
package com.quavenia.steprize.core.database.di;

import com.quavenia.steprize.core.database.SteprizeDatabase;
import com.quavenia.steprize.core.database.dao.ProfileDao;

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
public final class DatabaseModule_ProvideProfileDaoFactory implements Provider<ProfileDao> {
  private final Provider<SteprizeDatabase> dbProvider;

  private DatabaseModule_ProvideProfileDaoFactory(Provider<SteprizeDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ProfileDao get() {
    // The database is resolved before the DAO is requested, so any setup the database provider
    // does runs first.
    return provideProfileDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideProfileDaoFactory create(
      Provider<SteprizeDatabase> dbProvider) {
    return new DatabaseModule_ProvideProfileDaoFactory(dbProvider);
  }

  public static ProfileDao provideProfileDao(SteprizeDatabase db) {
    // A null here makes the following check throw a NullPointerException.
    ProfileDao dao = DatabaseModule.INSTANCE.provideProfileDao(db);
    // The module's result goes through Preconditions.checkNotNullFromProvides before being returned.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
