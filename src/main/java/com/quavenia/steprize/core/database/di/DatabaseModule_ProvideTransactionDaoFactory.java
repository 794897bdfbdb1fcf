/*
 * Supplies a TransactionDao. create stores a SteprizeDatabase provider. Each get resolves that
 * provider and passes the database to DatabaseModule's provideTransactionDao, and a null result is
 * refused. The static method serves callers that already hold a database.
 */
package com.quavenia.steprize.core.database.di;

import com.quavenia.steprize.core.database.SteprizeDatabase;
import com.quavenia.steprize.core.database.dao.TransactionDao;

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
public final class DatabaseModule_ProvideTransactionDaoFactory implements Provider<TransactionDao> {
  private final Provider<SteprizeDatabase> dbProvider;

  private DatabaseModule_ProvideTransactionDaoFactory(Provider<SteprizeDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public TransactionDao get() {
    // The database provider is resolved on each call, before the DAO is requested from the module.
    return provideTransactionDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideTransactionDaoFactory create(
      Provider<SteprizeDatabase> dbProvider) {
    return new DatabaseModule_ProvideTransactionDaoFactory(dbProvider);
  }

  public static TransactionDao provideTransactionDao(SteprizeDatabase db) {
    // If the module yields null, the check below throws a NullPointerException rather than
    // returning it.
    TransactionDao dao = DatabaseModule.INSTANCE.provideTransactionDao(db);
    // The module's result goes through Preconditions.checkNotNullFromProvides before being returned.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
