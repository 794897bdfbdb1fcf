/*
 * Builds SequenceGenerator objects that need only a PendingMutationDao: create() keeps the DAO
 * provider, and each get() fetches the DAO and passes it through newInstance to the constructor.
 */
package com.quavenia.steprize.core.network.mutation;

import com.quavenia.steprize.core.database.dao.PendingMutationDao;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SequenceGenerator_Factory implements Provider {
  private final Provider pendingMutationDaoProvider;

  private SequenceGenerator_Factory(Provider pendingMutationDaoProvider) {
    this.pendingMutationDaoProvider = pendingMutationDaoProvider;
  }

  @Override
  public SequenceGenerator get() {
    // A new SequenceGenerator is made on each call; whether the DAO is shared depends on what the
    // provider returns.
    return newInstance((PendingMutationDao) pendingMutationDaoProvider.get());
  }

  public static SequenceGenerator_Factory create(
      Provider pendingMutationDaoProvider) {
    return new SequenceGenerator_Factory(pendingMutationDaoProvider);
  }

  public static SequenceGenerator newInstance(PendingMutationDao pendingMutationDao) {
    return new SequenceGenerator(pendingMutationDao);
  }
}
