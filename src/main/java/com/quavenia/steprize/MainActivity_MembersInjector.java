package com.quavenia.steprize;

import com.quavenia.steprize.sync.WorkManagerSyncManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import io.github.jan.supabase.SupabaseClient;

/**
 * Sets MainActivity's fields from the SupabaseClient and WorkManagerSyncManager providers.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SupabaseClient> supabaseClientProvider;

  private final Provider<WorkManagerSyncManager> workManagerSyncManagerProvider;

  private MainActivity_MembersInjector(Provider<SupabaseClient> supabaseClientProvider,
      Provider<WorkManagerSyncManager> workManagerSyncManagerProvider) {
    this.supabaseClientProvider = supabaseClientProvider;
    this.workManagerSyncManagerProvider = workManagerSyncManagerProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectSupabaseClient(instance, supabaseClientProvider.get());
    injectWorkManagerSyncManager(instance, workManagerSyncManagerProvider.get());
  }

  public static MembersInjector<MainActivity> create(
      Provider<SupabaseClient> supabaseClientProvider,
      Provider<WorkManagerSyncManager> workManagerSyncManagerProvider) {
    return new MainActivity_MembersInjector(supabaseClientProvider, workManagerSyncManagerProvider);
  }

  public static void injectSupabaseClient(MainActivity instance, SupabaseClient supabaseClient) {
    instance.supabaseClient = supabaseClient;
  }

  public static void injectWorkManagerSyncManager(MainActivity instance,
      WorkManagerSyncManager workManagerSyncManager) {
    instance.workManagerSyncManager = workManagerSyncManager;
  }
}
