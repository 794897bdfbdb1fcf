/*
 * Supplies a UserInventoryDao. create stores a SteprizeDatabase provider. Each get resolves it and
 * asks DatabaseModule's provideUserInventoryDao for the DAO, which is checked for null before it
 * is returned. The static method can be called directly with a database already obtained.
 */
package com.quavenia.steprize.core.database.di;

import com.quavenia.steprize.core.database.SteprizeDatabase;
import com.quavenia.steprize.core.database.dao.UserInventoryDao;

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
public final class DatabaseModule_ProvideUserInventoryDaoFactory implements Provider<UserInventoryDao> {
  private final Provider<SteprizeDatabase> dbProvider;

  private DatabaseModule_ProvideUserInventoryDaoFactory(Provider<SteprizeDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public UserInventoryDao get() {
    // The database provider is resolved on every call, and the DAO is then taken from the result.
    return provideUserInventoryDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideUserInventoryDaoFactory create(
      Provider<SteprizeDatabase> dbProvider) {
    return new DatabaseModule_ProvideUserInventoryDaoFactory(dbProvider);
  }

  public static UserInventoryDao provideUserInventoryDao(SteprizeDatabase db) {
    // When the module returns null, the check below throws a NullPointerException.
    UserInventoryDao dao = DatabaseModule.INSTANCE.provideUserInventoryDao(db);
    // The module's result goes through Preconditions.checkNotNullFromProvides before being returned to callers.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
