package com.quavenia.steprize.core.network.mutation;

import com.quavenia.steprize.core.database.dao.PendingMutationDao;

import unnamed.aw3;

/**
 * Each get() creates a separate SequenceGenerator around the PendingMutationDao, so two calls give
 * two distinct generators.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SequenceGenerator_Factory implements aw3 {
  private final aw3 pendingMutationDaoProvider;

  private SequenceGenerator_Factory(aw3 pendingMutationDaoProvider) {
    this.pendingMutationDaoProvider = pendingMutationDaoProvider;
  }

  @Override
  public SequenceGenerator get() {
    return newInstance((PendingMutationDao) pendingMutationDaoProvider.get());
  }

  public static SequenceGenerator_Factory create(
      aw3 pendingMutationDaoProvider) {
    return new SequenceGenerator_Factory(pendingMutationDaoProvider);
  }

  public static SequenceGenerator newInstance(PendingMutationDao pendingMutationDao) {
    return new SequenceGenerator(pendingMutationDao);
  }
}
