package com.quavenia.steprize.feature.chat;

import android.content.Context;

import com.quavenia.steprize.core.model.repository.ChatRepository;

import unnamed.aw3;
import unnamed.kx4;

/**
 * Builds ChatViewModel from three dependency sources. Each get() resolves all three again and
 * returns a new instance.
 */
public final class ChatViewModel_Factory implements aw3 {
  private final aw3 appContextProvider;

  private final aw3 chatRepositoryProvider;

  private final aw3 supabaseClientProvider;

  private ChatViewModel_Factory(aw3 appContextProvider,
      aw3 chatRepositoryProvider,
      aw3 supabaseClientProvider) {
    this.appContextProvider = appContextProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.supabaseClientProvider = supabaseClientProvider;
  }

  @Override
  public ChatViewModel get() {
    // The casts must follow the constructor's parameter order. A source of the wrong type fails
    // here with ClassCastException.
    return newInstance((Context) appContextProvider.get(), (ChatRepository) chatRepositoryProvider.get(), (kx4) supabaseClientProvider.get());
  }

  public static ChatViewModel_Factory create(aw3 appContextProvider,
      aw3 chatRepositoryProvider,
      aw3 supabaseClientProvider) {
    return new ChatViewModel_Factory(appContextProvider, chatRepositoryProvider, supabaseClientProvider);
  }

  public static ChatViewModel newInstance(Context appContext, ChatRepository chatRepository,
      kx4 supabaseClient) {
    return new ChatViewModel(appContext, chatRepository, supabaseClient);
  }
}
