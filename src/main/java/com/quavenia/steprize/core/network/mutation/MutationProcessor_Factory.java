/*
 * Builds MutationProcessor objects from a SupabaseClient and a PendingMutationDao: create() stores
 * a provider for each, and each get() reads both, casts them and passes them to newInstance, which
 * calls the constructor. The same two-parameter order runs through the constructor, create(),
 * get() and newInstance.
 */
package com.quavenia.steprize.core.network.mutation;

import com.quavenia.steprize.core.database.dao.PendingMutationDao;

import dagger.internal.Provider;
import io.github.jan.supabase.SupabaseClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MutationProcessor_Factory implements Provider {
  private final Provider supabaseClientProvider;

  private final Provider pendingMutationDaoProvider;

  private MutationProcessor_Factory(Provider supabaseClientProvider,
      Provider pendingMutationDaoProvider) {
    this.supabaseClientProvider = supabaseClientProvider;
    this.pendingMutationDaoProvider = pendingMutationDaoProvider;
  }

  @Override
  public MutationProcessor get() {
    // Both providers are raw, so passing them to create() in swapped order compiles and only fails
    // here, with ClassCastException.
    return newInstance((SupabaseClient) supabaseClientProvider.get(), (PendingMutationDao) pendingMutationDaoProvider.get());
  }

  public static MutationProcessor_Factory create(Provider supabaseClientProvider,
      Provider pendingMutationDaoProvider) {
    return new MutationProcessor_Factory(supabaseClientProvider, pendingMutationDaoProvider);
  }

  public static MutationProcessor newInstance(SupabaseClient supabaseClient,
      PendingMutationDao pendingMutationDao) {
    return new MutationProcessor(supabaseClient, pendingMutationDao);
  }
}
