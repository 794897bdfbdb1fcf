package com.quavenia.steprize.ui.profile;

import android.content.Context;

import com.quavenia.steprize.core.model.repository.ProfileRepository;
import com.quavenia.steprize.core.network.UpdateChecker;

import unnamed.aw3;
import unnamed.lf2;
import unnamed.r41;

/**
 * Builds a new ProfileViewModel on every get() call from four providers. Field order matches the
 * constructor parameters.
 */
public final class ProfileViewModel_Factory implements aw3 {
  private final aw3 contextProvider;

  private final aw3 profileRepositoryProvider;

  private final aw3 updateCheckerProvider;

  private final aw3 supabaseClientProvider;

  private ProfileViewModel_Factory(aw3 contextProvider,
      aw3 profileRepositoryProvider,
      aw3 updateCheckerProvider,
      aw3 supabaseClientProvider) {
    this.contextProvider = contextProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.updateCheckerProvider = updateCheckerProvider;
    this.supabaseClientProvider = supabaseClientProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Context, repository and update checker are resolved now with get(). The supabase provider is
    // handed to r41.a as a provider. A provider of the wrong type fails at its cast.
    return newInstance((Context) contextProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), (UpdateChecker) updateCheckerProvider.get(), r41.a(supabaseClientProvider));
  }

  public static ProfileViewModel_Factory create(aw3 contextProvider,
      aw3 profileRepositoryProvider,
      aw3 updateCheckerProvider,
      aw3 supabaseClientProvider) {
    return new ProfileViewModel_Factory(contextProvider, profileRepositoryProvider, updateCheckerProvider, supabaseClientProvider);
  }

  /**
   * Arguments go to the ProfileViewModel constructor in this order: context, repository, update
   * checker, client.
   */
  public static ProfileViewModel newInstance(Context context, ProfileRepository profileRepository,
      UpdateChecker updateChecker, lf2 supabaseClient) {
    return new ProfileViewModel(context, profileRepository, updateChecker, supabaseClient);
  }
}
