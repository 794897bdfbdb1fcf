/*
 * Supplies a PendingMutationDao. create stores a SteprizeDatabase provider. Each get resolves it
 * and passes the database to DatabaseModule's providePendingMutationDao, and a null result is
 * refused before it is returned. The static method can be called directly with a database in hand.
 */
package com.quavenia.steprize.core.database.di;

import com.quavenia.steprize.core.database.SteprizeDatabase;
import com.quavenia.steprize.core.database.dao.PendingMutationDao;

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
public final class DatabaseModule_ProvidePendingMutationDaoFactory implements Provider<PendingMutationDao> {
  private final Provider<SteprizeDatabase> dbProvider;

  private DatabaseModule_ProvidePendingMutationDaoFactory(Provider<SteprizeDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public PendingMutationDao get() {
    // The database provider is resolved on every call, before the DAO is requested.
    return providePendingMutationDao(dbProvider.get());
  }

  public static DatabaseModule_ProvidePendingMutationDaoFactory create(
      Provider<SteprizeDatabase> dbProvider) {
    return new DatabaseModule_ProvidePendingMutationDaoFactory(dbProvider);
  }

  public static PendingMutationDao providePendingMutationDao(SteprizeDatabase db) {
    // When the module returns null, the check below throws a NullPointerException.
    PendingMutationDao dao = DatabaseModule.INSTANCE.providePendingMutationDao(db);
    // The module's result goes through Preconditions.checkNotNullFromProvides before being returned to callers.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
