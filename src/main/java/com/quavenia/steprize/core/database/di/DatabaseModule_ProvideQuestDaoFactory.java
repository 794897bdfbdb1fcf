/*
 * Supplies a QuestDao. create keeps a SteprizeDatabase provider. Each get resolves it and asks
 * DatabaseModule's provideQuestDao for the DAO, which must not be null. The static method lets
 * callers that already have a database skip the provider.
 */
package com.quavenia.steprize.core.database.di;

import com.quavenia.steprize.core.database.SteprizeDatabase;
import com.quavenia.steprize.core.database.dao.QuestDao;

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
public final class DatabaseModule_ProvideQuestDaoFactory implements Provider<QuestDao> {
  private final Provider<SteprizeDatabase> dbProvider;

  private DatabaseModule_ProvideQuestDaoFactory(Provider<SteprizeDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public QuestDao get() {
    // The database provider is queried on every call, and the DAO is then taken from that
    // database.
    return provideQuestDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideQuestDaoFactory create(
      Provider<SteprizeDatabase> dbProvider) {
    return new DatabaseModule_ProvideQuestDaoFactory(dbProvider);
  }

  public static QuestDao provideQuestDao(SteprizeDatabase db) {
    // If the module returns null, the check below throws a NullPointerException.
    QuestDao dao = DatabaseModule.INSTANCE.provideQuestDao(db);
    // The module's result goes through Preconditions.checkNotNullFromProvides before being returned.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
