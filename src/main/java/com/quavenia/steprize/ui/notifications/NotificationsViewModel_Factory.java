/*
 * Builds a NotificationsViewModel from a provider of the Supabase client. create wraps the
 * provider, and each get call resolves it and passes the client to newInstance, so every get
 * returns a new view model.
 */
package com.quavenia.steprize.ui.notifications;

import dagger.internal.Provider;
import io.github.jan.supabase.SupabaseClient;

public final class NotificationsViewModel_Factory implements Provider {
  private final Provider supabaseClientProvider;

  private NotificationsViewModel_Factory(Provider supabaseClientProvider) {
    this.supabaseClientProvider = supabaseClientProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // The provider's result is cast to SupabaseClient. A provider of any other type fails here with
    // ClassCastException.
    return newInstance((SupabaseClient) supabaseClientProvider.get());
  }

  public static NotificationsViewModel_Factory create(
      Provider supabaseClientProvider) {
    return new NotificationsViewModel_Factory(supabaseClientProvider);
  }

  /**
   * Called by get, and usable directly when a client is already at hand.
   */
  public static NotificationsViewModel newInstance(SupabaseClient supabaseClient) {
    return new NotificationsViewModel(supabaseClient);
  }
}
