/*
 * Builds a ChatViewModel from three dependency sources. create stores the sources in a new
 * factory. Each get() call pulls a value from every source, casts it to the expected type and
 * hands it to newInstance, which calls the constructor. The sources are untyped Provider values,
 * so a source of the wrong type is only caught by the cast inside get().
 */
package com.quavenia.steprize.feature.chat;

import android.content.Context;

import com.quavenia.steprize.core.model.repository.ChatRepository;

import dagger.internal.Provider;
import io.github.jan.supabase.SupabaseClient;

public final class ChatViewModel_Factory implements Provider {
  private final Provider appContextProvider;

  private final Provider chatRepositoryProvider;

  private final Provider supabaseClientProvider;

  private ChatViewModel_Factory(Provider appContextProvider,
      Provider chatRepositoryProvider,
      Provider supabaseClientProvider) {
    this.appContextProvider = appContextProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.supabaseClientProvider = supabaseClientProvider;
  }

  @Override
  public ChatViewModel get() {
    // Each call makes a new view model and asks all three sources again. Whether the same Context,
    // repository or client comes back depends on how those sources are scoped. A source yielding
    // another type throws ClassCastException here.
    return newInstance((Context) appContextProvider.get(), (ChatRepository) chatRepositoryProvider.get(), (SupabaseClient) supabaseClientProvider.get());
  }

  public static ChatViewModel_Factory create(Provider appContextProvider,
      Provider chatRepositoryProvider,
      Provider supabaseClientProvider) {
    return new ChatViewModel_Factory(appContextProvider, chatRepositoryProvider, supabaseClientProvider);
  }

  public static ChatViewModel newInstance(Context appContext, ChatRepository chatRepository,
      SupabaseClient supabaseClient) {
    return new ChatViewModel(appContext, chatRepository, supabaseClient);
  }
}
