/*
 * Creates AdminPanelViewModel instances from three providers kept for the factory's lifetime: a
 * Context, a ProfileRepository and the Supabase client. Each get call resolves the first two at
 * once and wraps the third with DoubleCheck.lazy. The view model therefore receives a Lazy that
 * calls the client provider on its first get and returns that same client on later calls.
 */
package com.quavenia.steprize.ui.profile;

import android.content.Context;

import com.quavenia.steprize.core.model.repository.ProfileRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class AdminPanelViewModel_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider profileRepositoryProvider;

  private final Provider supabaseClientProvider;

  private AdminPanelViewModel_Factory(Provider contextProvider,
      Provider profileRepositoryProvider,
      Provider supabaseClientProvider) {
    this.contextProvider = contextProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.supabaseClientProvider = supabaseClientProvider;
  }

  @Override
  public AdminPanelViewModel get() {
    // Context and repository are resolved now with get(). The supabase provider is handed to DoubleCheck.lazy
    // as a provider, not resolved first.
    return newInstance((Context) contextProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), DoubleCheck.lazy(supabaseClientProvider));
  }

  /**
   * The arguments are stored untyped in this order, and get casts each by position, so the order
   * must match the view model's needs.
   */
  public static AdminPanelViewModel_Factory create(Provider contextProvider,
      Provider profileRepositoryProvider,
      Provider supabaseClientProvider) {
    return new AdminPanelViewModel_Factory(contextProvider, profileRepositoryProvider, supabaseClientProvider);
  }

  /**
   * The client arrives as a Lazy, so direct callers must supply their own Lazy wrapper.
   */
  public static AdminPanelViewModel newInstance(Context context,
      ProfileRepository profileRepository, Lazy supabaseClient) {
    return new AdminPanelViewModel(context, profileRepository, supabaseClient);
  }
}
