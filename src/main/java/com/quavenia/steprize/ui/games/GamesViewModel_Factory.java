package com.quavenia.steprize.ui.games;

import android.content.Context;

import com.quavenia.steprize.core.common.PreferenceManager;
import com.quavenia.steprize.core.model.repository.ActivityRepository;
import com.quavenia.steprize.core.model.repository.ProfileRepository;

import unnamed.aw3;
import unnamed.lf2;
import unnamed.r41;

/**
 * Builds GamesViewModel from five providers and resolves them anew on each get().
 */
public final class GamesViewModel_Factory implements aw3 {
  private final aw3 contextProvider;

  private final aw3 activityRepositoryProvider;

  private final aw3 profileRepositoryProvider;

  private final aw3 preferenceManagerProvider;

  private final aw3 supabaseClientProvider;

  private GamesViewModel_Factory(aw3 contextProvider,
      aw3 activityRepositoryProvider,
      aw3 profileRepositoryProvider,
      aw3 preferenceManagerProvider,
      aw3 supabaseClientProvider) {
    this.contextProvider = contextProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.supabaseClientProvider = supabaseClientProvider;
  }

  @Override
  public GamesViewModel get() {
    // Returns a new view model on every call. A provider of the wrong type throws
    // ClassCastException here. supabaseClientProvider goes through r41.a uncast, so a wrong
    // provider there is not caught.
    return newInstance((Context) contextProvider.get(), (ActivityRepository) activityRepositoryProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), (PreferenceManager) preferenceManagerProvider.get(), r41.a(supabaseClientProvider));
  }

  /**
   * Every argument is aw3, so a swapped order compiles and fails only at get().
   */
  public static GamesViewModel_Factory create(aw3 contextProvider,
      aw3 activityRepositoryProvider,
      aw3 profileRepositoryProvider,
      aw3 preferenceManagerProvider,
      aw3 supabaseClientProvider) {
    return new GamesViewModel_Factory(contextProvider, activityRepositoryProvider, profileRepositoryProvider, preferenceManagerProvider, supabaseClientProvider);
  }

  /**
   * Takes resolved instances; the order mirrors the GamesViewModel constructor.
   */
  public static GamesViewModel newInstance(Context context, ActivityRepository activityRepository,
      ProfileRepository profileRepository, PreferenceManager preferenceManager,
      lf2 supabaseClient) {
    return new GamesViewModel(context, activityRepository, profileRepository, preferenceManager, supabaseClient);
  }
}
