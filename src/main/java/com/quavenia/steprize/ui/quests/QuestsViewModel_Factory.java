/*
 * Creates QuestsViewModel instances from four providers held by the factory: Context,
 * ActivityRepository, ProfileRepository and the Supabase client. On each get the context and both
 * repositories are resolved right away. The client provider is wrapped by DoubleCheck.lazy, so the
 * client is fetched only when the view model first asks for it and that same client is returned on
 * later requests. Every get call constructs a new view model.
 */
package com.quavenia.steprize.ui.quests;

import android.content.Context;

import com.quavenia.steprize.core.model.repository.ActivityRepository;
import com.quavenia.steprize.core.model.repository.ProfileRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class QuestsViewModel_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider activityRepositoryProvider;

  private final Provider profileRepositoryProvider;

  private final Provider supabaseClientProvider;

  private QuestsViewModel_Factory(Provider contextProvider,
      Provider activityRepositoryProvider,
      Provider profileRepositoryProvider,
      Provider supabaseClientProvider) {
    this.contextProvider = contextProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.supabaseClientProvider = supabaseClientProvider;
  }

  @Override
  public QuestsViewModel get() {
    // The two repository providers are cast separately, so swapping them in create() fails with
    // ClassCastException. The supabase provider goes to DoubleCheck.lazy unresolved.
    return newInstance((Context) contextProvider.get(), (ActivityRepository) activityRepositoryProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), DoubleCheck.lazy(supabaseClientProvider));
  }

  /**
   * Only stores the providers; nothing is resolved until get is called on the returned factory.
   */
  public static QuestsViewModel_Factory create(Provider contextProvider,
      Provider activityRepositoryProvider,
      Provider profileRepositoryProvider,
      Provider supabaseClientProvider) {
    return new QuestsViewModel_Factory(contextProvider, activityRepositoryProvider, profileRepositoryProvider, supabaseClientProvider);
  }

  /**
   * Shared by get and by direct callers; the client must come as a Lazy, not a resolved client.
   */
  public static QuestsViewModel newInstance(Context context,
      ActivityRepository activityRepository, ProfileRepository profileRepository,
      Lazy supabaseClient) {
    return new QuestsViewModel(context, activityRepository, profileRepository, supabaseClient);
  }
}
