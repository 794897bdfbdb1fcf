package com.quavenia.steprize.ui.profile;

import android.content.Context;

import com.quavenia.steprize.core.model.repository.ProfileRepository;

import unnamed.aw3;
import unnamed.lf2;
import unnamed.r41;

/**
 * Builds a new AdminPanelViewModel on every get() call from three providers stored in constructor
 * order.
 */
public final class AdminPanelViewModel_Factory implements aw3 {
  private final aw3 contextProvider;

  private final aw3 profileRepositoryProvider;

  private final aw3 supabaseClientProvider;

  private AdminPanelViewModel_Factory(aw3 contextProvider,
      aw3 profileRepositoryProvider,
      aw3 supabaseClientProvider) {
    this.contextProvider = contextProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.supabaseClientProvider = supabaseClientProvider;
  }

  @Override
  public AdminPanelViewModel get() {
    // Context and repository are resolved now with get(). The supabase provider is handed to r41.a
    // as a provider, not resolved first.
    return newInstance((Context) contextProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), r41.a(supabaseClientProvider));
  }

  public static AdminPanelViewModel_Factory create(aw3 contextProvider,
      aw3 profileRepositoryProvider,
      aw3 supabaseClientProvider) {
    return new AdminPanelViewModel_Factory(contextProvider, profileRepositoryProvider, supabaseClientProvider);
  }

  /**
   * Arguments go to the AdminPanelViewModel constructor in this order: context, repository,
   * client.
   */
  public static AdminPanelViewModel newInstance(Context context,
      ProfileRepository profileRepository, lf2 supabaseClient) {
    return new AdminPanelViewModel(context, profileRepository, supabaseClient);
  }
}
