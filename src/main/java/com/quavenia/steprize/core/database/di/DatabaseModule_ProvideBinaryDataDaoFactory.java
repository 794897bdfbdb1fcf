/*
 * Supplies a BinaryDataDao. Each get resolves the SteprizeDatabase provider and passes the
 * database to DatabaseModule's provideBinaryDataDao, whose result must not be null. create stores
 * the provider. The static method can also be called directly with a database already in hand.
 */
package com.quavenia.steprize.core.database.di;

import com.quavenia.steprize.core.database.SteprizeDatabase;
import com.quavenia.steprize.core.database.dao.BinaryDataDao;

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
public final class DatabaseModule_ProvideBinaryDataDaoFactory implements Provider<BinaryDataDao> {
  private final Provider<SteprizeDatabase> dbProvider;

  private DatabaseModule_ProvideBinaryDataDaoFactory(Provider<SteprizeDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public BinaryDataDao get() {
    // The database is resolved before the DAO is requested, so any setup the database provider
    // does happens first.
    return provideBinaryDataDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideBinaryDataDaoFactory create(
      Provider<SteprizeDatabase> dbProvider) {
    return new DatabaseModule_ProvideBinaryDataDaoFactory(dbProvider);
  }

  public static BinaryDataDao provideBinaryDataDao(SteprizeDatabase db) {
    // A null returned here ends in a NullPointerException from the check below rather than
    // reaching a caller.
    BinaryDataDao dao = DatabaseModule.INSTANCE.provideBinaryDataDao(db);
    // The module's result goes through Preconditions.checkNotNullFromProvides before being returned.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
