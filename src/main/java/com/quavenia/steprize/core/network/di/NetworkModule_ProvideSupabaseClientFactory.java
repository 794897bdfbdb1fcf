/*
 * Supplies the SupabaseClient by delegating to NetworkModule.INSTANCE.provideSupabaseClient:
 * create() stores providers for Context and PreferenceManager, and each get() reads both and
 * passes them to the static provideSupabaseClient. Unlike the other factories here, it builds no
 * object itself; what comes back, and whether it is shared, is decided by the module method.
 */
package com.quavenia.steprize.core.network.di;

import android.content.Context;

import com.quavenia.steprize.core.common.PreferenceManager;

import dagger.internal.Provider;
import io.github.jan.supabase.SupabaseClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideSupabaseClientFactory implements Provider {
  private final Provider contextProvider;

  private final Provider preferenceManagerProvider;

  private NetworkModule_ProvideSupabaseClientFactory(Provider contextProvider,
      Provider preferenceManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public SupabaseClient get() {
    // Java evaluates arguments left to right, so the Context provider is read before the
    // PreferenceManager provider.
    return provideSupabaseClient((Context) contextProvider.get(), (PreferenceManager) preferenceManagerProvider.get());
  }

  public static NetworkModule_ProvideSupabaseClientFactory create(
      Provider contextProvider, Provider preferenceManagerProvider) {
    return new NetworkModule_ProvideSupabaseClientFactory(contextProvider, preferenceManagerProvider);
  }

  public static SupabaseClient provideSupabaseClient(Context context,
      PreferenceManager preferenceManager) {
    // The module's client is nullable (null when the app's config is missing), so it is passed on
    // unchecked.
    SupabaseClient supabaseClient = NetworkModule.INSTANCE.provideSupabaseClient(context, preferenceManager);
    return supabaseClient;
  }
}
