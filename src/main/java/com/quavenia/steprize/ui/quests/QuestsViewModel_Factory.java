package com.quavenia.steprize.ui.quests;

import android.content.Context;

import com.quavenia.steprize.core.model.repository.ActivityRepository;
import com.quavenia.steprize.core.model.repository.ProfileRepository;

import unnamed.aw3;
import unnamed.lf2;
import unnamed.r41;

/**
 * Builds a new QuestsViewModel on every get() call from four providers. Field order matches the
 * constructor parameters.
 */
public final class QuestsViewModel_Factory implements aw3 {
  private final aw3 contextProvider;

  private final aw3 activityRepositoryProvider;

  private final aw3 profileRepositoryProvider;

  private final aw3 supabaseClientProvider;

  private QuestsViewModel_Factory(aw3 contextProvider,
      aw3 activityRepositoryProvider,
      aw3 profileRepositoryProvider,
      aw3 supabaseClientProvider) {
    this.contextProvider = contextProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.supabaseClientProvider = supabaseClientProvider;
  }

  @Override
  public QuestsViewModel get() {
    // The two repository providers are cast separately, so swapping them in create() fails with
    // ClassCastException. The supabase provider goes to r41.a unresolved.
    return newInstance((Context) contextProvider.get(), (ActivityRepository) activityRepositoryProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), r41.a(supabaseClientProvider));
  }

  public static QuestsViewModel_Factory create(aw3 contextProvider,
      aw3 activityRepositoryProvider,
      aw3 profileRepositoryProvider,
      aw3 supabaseClientProvider) {
    return new QuestsViewModel_Factory(contextProvider, activityRepositoryProvider, profileRepositoryProvider, supabaseClientProvider);
  }

  /**
   * Arguments go to the QuestsViewModel constructor in this order: context, activity repository,
   * profile repository, client.
   */
  public static QuestsViewModel newInstance(Context context,
      ActivityRepository activityRepository, ProfileRepository profileRepository,
      lf2 supabaseClient) {
    return new QuestsViewModel(context, activityRepository, profileRepository, supabaseClient);
  }
}
