package com.quavenia.steprize.ui.notifications;

import unnamed.aw3;
import unnamed.kx4;

/**
 * Builds a new NotificationsViewModel on every get() call, using the supabase client provider
 * passed to create().
 */
public final class NotificationsViewModel_Factory implements aw3 {
  private final aw3 supabaseClientProvider;

  private NotificationsViewModel_Factory(aw3 supabaseClientProvider) {
    this.supabaseClientProvider = supabaseClientProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // The provider's result is cast to kx4. A provider of any other type fails here with
    // ClassCastException.
    return newInstance((kx4) supabaseClientProvider.get());
  }

  public static NotificationsViewModel_Factory create(
      aw3 supabaseClientProvider) {
    return new NotificationsViewModel_Factory(supabaseClientProvider);
  }

  public static NotificationsViewModel newInstance(kx4 supabaseClient) {
    return new NotificationsViewModel(supabaseClient);
  }
}
