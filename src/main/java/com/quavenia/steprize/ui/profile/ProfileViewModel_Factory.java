/*
 * Builds ProfileViewModel objects from four providers stored at creation: Context,
 * ProfileRepository, UpdateChecker and the Supabase client. get resolves the first three
 * immediately and passes the client provider through DoubleCheck.lazy. The view model thus
 * receives a Lazy that calls the provider on its first get and returns that same client
 * afterwards. Each get on the factory constructs a new view model.
 */
package com.quavenia.steprize.ui.profile;

import android.content.Context;

import com.quavenia.steprize.core.model.repository.ProfileRepository;
import com.quavenia.steprize.core.network.UpdateChecker;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ProfileViewModel_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider profileRepositoryProvider;

  private final Provider updateCheckerProvider;

  private final Provider supabaseClientProvider;

  private ProfileViewModel_Factory(Provider contextProvider,
      Provider profileRepositoryProvider,
      Provider updateCheckerProvider,
      Provider supabaseClientProvider) {
    this.contextProvider = contextProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.updateCheckerProvider = updateCheckerProvider;
    this.supabaseClientProvider = supabaseClientProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Context, repository and update checker are resolved now with get(). The supabase provider is
    // handed to DoubleCheck.lazy as a provider. A provider of the wrong type fails at its cast.
    return newInstance((Context) contextProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), (UpdateChecker) updateCheckerProvider.get(), DoubleCheck.lazy(supabaseClientProvider));
  }

  /**
   * The providers are stored untyped in this order; get relies on that order to cast each one, so
   * passing them in another order breaks at the cast.
   */
  public static ProfileViewModel_Factory create(Provider contextProvider,
      Provider profileRepositoryProvider,
      Provider updateCheckerProvider,
      Provider supabaseClientProvider) {
    return new ProfileViewModel_Factory(contextProvider, profileRepositoryProvider, updateCheckerProvider, supabaseClientProvider);
  }

  /**
   * Takes a Lazy for the client rather than the client itself, so direct callers must wrap it.
   */
  public static ProfileViewModel newInstance(Context context, ProfileRepository profileRepository,
      UpdateChecker updateChecker, Lazy supabaseClient) {
    return new ProfileViewModel(context, profileRepository, updateChecker, supabaseClient);
  }
}
