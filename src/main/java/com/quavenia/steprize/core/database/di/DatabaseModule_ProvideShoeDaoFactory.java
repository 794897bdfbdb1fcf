/*
 * Supplies a ShoeDao. Each get resolves the stored SteprizeDatabase provider, passes the database
 * to DatabaseModule's provideShoeDao and rejects a null result. create wraps the provider. The
 * static method can also be called with a database in hand.
 */
package com.quavenia.steprize.core.database.di;

import com.quavenia.steprize.core.database.SteprizeDatabase;
import com.quavenia.steprize.core.database.dao.ShoeDao;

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
public final class DatabaseModule_ProvideShoeDaoFactory implements Provider<ShoeDao> {
  private final Provider<SteprizeDatabase> dbProvider;

  private DatabaseModule_ProvideShoeDaoFactory(Provider<SteprizeDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ShoeDao get() {
    // The database is resolved first on every call, then the DAO is taken from it.
    return provideShoeDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideShoeDaoFactory create(Provider<SteprizeDatabase> dbProvider) {
    return new DatabaseModule_ProvideShoeDaoFactory(dbProvider);
  }

  public static ShoeDao provideShoeDao(SteprizeDatabase db) {
    // A null result makes the following check throw a NullPointerException.
    ShoeDao dao = DatabaseModule.INSTANCE.provideShoeDao(db);
    // The module's result goes through Preconditions.checkNotNullFromProvides before being returned.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
