/*
 * Builds GamesViewModel instances from five providers stored by create(). Each get() resolves the
 * context, activity repository, profile repository and preference manager, wraps the Supabase
 * client provider in Lazy, and passes all five to newInstance in parameter order. newInstance
 * alone builds one from ready values.
 */
package com.quavenia.steprize.ui.games;

import android.content.Context;

import com.quavenia.steprize.core.common.PreferenceManager;
import com.quavenia.steprize.core.model.repository.ActivityRepository;
import com.quavenia.steprize.core.model.repository.ProfileRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class GamesViewModel_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider activityRepositoryProvider;

  private final Provider profileRepositoryProvider;

  private final Provider preferenceManagerProvider;

  /**
   * This provider is only wrapped, never resolved here, so creating a GamesViewModel does not
   * build the Supabase client.
   */
  private final Provider supabaseClientProvider;

  /**
   * Stores the providers as given. Nothing is resolved or null-checked until get().
   */
  private GamesViewModel_Factory(Provider contextProvider,
      Provider activityRepositoryProvider,
      Provider profileRepositoryProvider,
      Provider preferenceManagerProvider,
      Provider supabaseClientProvider) {
    this.contextProvider = contextProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.supabaseClientProvider = supabaseClientProvider;
  }

  /**
   * Providers are queried left to right in parameter order, so an exception from one leaves the
   * later ones unqueried. Each call creates a new Lazy wrapper, so any caching through it is per
   * view model.
   */
  @Override
  public GamesViewModel get() {
    // Returns a new view model on every call. A provider of the wrong type throws
    // ClassCastException here. supabaseClientProvider goes through DoubleCheck.lazy uncast, so a wrong
    // provider there is not caught.
    return newInstance((Context) contextProvider.get(), (ActivityRepository) activityRepositoryProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), (PreferenceManager) preferenceManagerProvider.get(), DoubleCheck.lazy(supabaseClientProvider));
  }

  /**
   * Every argument is Provider, so a swapped order compiles and fails only at get().
   */
  public static GamesViewModel_Factory create(Provider contextProvider,
      Provider activityRepositoryProvider,
      Provider profileRepositoryProvider,
      Provider preferenceManagerProvider,
      Provider supabaseClientProvider) {
    return new GamesViewModel_Factory(contextProvider, activityRepositoryProvider, profileRepositoryProvider, preferenceManagerProvider, supabaseClientProvider);
  }

  /**
   * Takes ready-made values, so the view model can be built without any providers. The raw Lazy is
   * passed through unchecked.
   */
  public static GamesViewModel newInstance(Context context, ActivityRepository activityRepository,
      ProfileRepository profileRepository, PreferenceManager preferenceManager,
      Lazy supabaseClient) {
    return new GamesViewModel(context, activityRepository, profileRepository, preferenceManager, supabaseClient);
  }
}
