/*
 * Builds the SteprizeDatabase through DatabaseModule.provideDatabase, which takes a Context plus
 * providers for ShoeDao, QuestDao and WheelRewardDao. get resolves only the context and passes the
 * three DAO providers through untouched. The DAO factories in this package get their DAOs from a
 * SteprizeDatabase, so resolving those DAOs before the database exists would require the database
 * itself.
 */
package com.quavenia.steprize.core.database.di;

import android.content.Context;

import com.quavenia.steprize.core.database.SteprizeDatabase;
import com.quavenia.steprize.core.database.dao.QuestDao;
import com.quavenia.steprize.core.database.dao.ShoeDao;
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
public final class DatabaseModule_ProvideDatabaseFactory implements Provider<SteprizeDatabase> {
  // Only this provider is resolved eagerly in get. The other three are kept as providers and
  // passed on.
  private final Provider<Context> contextProvider;

  private final Provider<ShoeDao> shoeDaoProvider;

  private final Provider<QuestDao> questDaoProvider;

  private final Provider<WheelRewardDao> wheelRewardDaoProvider;

  private DatabaseModule_ProvideDatabaseFactory(Provider<Context> contextProvider,
      Provider<ShoeDao> shoeDaoProvider, Provider<QuestDao> questDaoProvider,
      Provider<WheelRewardDao> wheelRewardDaoProvider) {
    this.contextProvider = contextProvider;
    this.shoeDaoProvider = shoeDaoProvider;
    this.questDaoProvider = questDaoProvider;
    this.wheelRewardDaoProvider = wheelRewardDaoProvider;
  }

  @Override
  public SteprizeDatabase get() {
    // The fields are dagger.internal.Provider, but provideDatabase takes javax.inject.Provider.
    // They are passed straight through, which compiles only because the former is a subtype of the
    // latter.
    return provideDatabase(contextProvider.get(), shoeDaoProvider, questDaoProvider, wheelRewardDaoProvider);
  }

  public static DatabaseModule_ProvideDatabaseFactory create(Provider<Context> contextProvider,
      Provider<ShoeDao> shoeDaoProvider, Provider<QuestDao> questDaoProvider,
      Provider<WheelRewardDao> wheelRewardDaoProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(contextProvider, shoeDaoProvider, questDaoProvider, wheelRewardDaoProvider);
  }

  // The DAOs stay unresolved until the module itself calls their providers. The result is then
  // checked by Preconditions.checkNotNullFromProvides.
  public static SteprizeDatabase provideDatabase(Context context,
      javax.inject.Provider<ShoeDao> shoeDao, javax.inject.Provider<QuestDao> questDao,
      javax.inject.Provider<WheelRewardDao> wheelRewardDao) {
    SteprizeDatabase database = DatabaseModule.INSTANCE.provideDatabase(context, shoeDao, questDao, wheelRewardDao);
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
