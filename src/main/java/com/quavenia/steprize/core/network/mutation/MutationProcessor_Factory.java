package com.quavenia.steprize.core.network.mutation;

import com.quavenia.steprize.core.database.dao.PendingMutationDao;

import unnamed.aw3;
import unnamed.kx4;

/**
 * Both dependencies are fetched again on every get(), so each MutationProcessor gets whatever
 * instances the providers hand out at that moment.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MutationProcessor_Factory implements aw3 {
  private final aw3 supabaseClientProvider;

  private final aw3 pendingMutationDaoProvider;

  private MutationProcessor_Factory(aw3 supabaseClientProvider,
      aw3 pendingMutationDaoProvider) {
    this.supabaseClientProvider = supabaseClientProvider;
    this.pendingMutationDaoProvider = pendingMutationDaoProvider;
  }

  @Override
  public MutationProcessor get() {
    return newInstance((kx4) supabaseClientProvider.get(), (PendingMutationDao) pendingMutationDaoProvider.get());
  }

  // Both parameters have the same type, so swapping them still compiles; get() then fails with
  // ClassCastException.
  public static MutationProcessor_Factory create(aw3 supabaseClientProvider,
      aw3 pendingMutationDaoProvider) {
    return new MutationProcessor_Factory(supabaseClientProvider, pendingMutationDaoProvider);
  }

  public static MutationProcessor newInstance(kx4 supabaseClient,
      PendingMutationDao pendingMutationDao) {
    return new MutationProcessor(supabaseClient, pendingMutationDao);
  }
}
