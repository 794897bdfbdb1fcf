package com.quavenia.steprize.core.network.di;

import android.content.Context;

import com.quavenia.steprize.core.common.PreferenceManager;

import unnamed.aw3;
import unnamed.c84;
import unnamed.kx4;

/**
 * The real work is in NetworkModule.INSTANCE.provideSupabaseClient; this class only resolves the
 * two providers and passes them in.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideSupabaseClientFactory implements aw3 {
  private final aw3 contextProvider;

  private final aw3 preferenceManagerProvider;

  private NetworkModule_ProvideSupabaseClientFactory(aw3 contextProvider,
      aw3 preferenceManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  // Arguments are evaluated left to right: the Context provider is called first, then the
  // PreferenceManager provider.
  @Override
  public kx4 get() {
    return provideSupabaseClient((Context) contextProvider.get(), (PreferenceManager) preferenceManagerProvider.get());
  }

  public static NetworkModule_ProvideSupabaseClientFactory create(
      aw3 contextProvider, aw3 preferenceManagerProvider) {
    return new NetworkModule_ProvideSupabaseClientFactory(contextProvider, preferenceManagerProvider);
  }

  // Static so the module method can be called with ready values, without any provider.
  public static kx4 provideSupabaseClient(Context context,
      PreferenceManager preferenceManager) {
    kx4 supabaseClient = NetworkModule.INSTANCE.provideSupabaseClient(context, preferenceManager);
    // Keep this call between the module call and the return, so get() and direct callers both pass
    // through it.
    c84.q(supabaseClient);
    return supabaseClient;
  }
}
