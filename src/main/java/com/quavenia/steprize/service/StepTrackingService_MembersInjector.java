/*
 * Sets seven dependency fields on a StepTrackingService. The injector holds one Provider per
 * field, and injectMembers asks each provider for a value and assigns it through a static helper
 * that writes the matching field directly. The static helpers can also be called on their own with
 * ready values. Each provider is queried once per injectMembers call, so whether the service gets
 * shared or fresh objects depends on how that provider was set up.
 */
package com.quavenia.steprize.service;

import com.quavenia.steprize.core.common.DataSyncManager;
import com.quavenia.steprize.core.common.StepSyncManager;
import com.quavenia.steprize.core.health.engine.HealthEngine;
import com.quavenia.steprize.core.model.repository.ProfileRepository;
import com.quavenia.steprize.core.model.repository.ShoeRepository;
import com.quavenia.steprize.core.model.repository.StepRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import io.github.jan.supabase.SupabaseClient;

public final class StepTrackingService_MembersInjector implements MembersInjector<StepTrackingService> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ShoeRepository> shoeRepositoryProvider;

  private final Provider<SupabaseClient> supabaseClientProvider;

  private final Provider<StepSyncManager> stepSyncManagerProvider;

  private final Provider<StepRepository> stepRepositoryProvider;

  private final Provider<HealthEngine> healthEngineProvider;

  private final Provider<DataSyncManager> dataSyncManagerProvider;

  /**
   * Only stores the seven providers, none of which is invoked here. Other code builds instances
   * through create, which takes the same arguments in the same order.
   */
  private StepTrackingService_MembersInjector(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ShoeRepository> shoeRepositoryProvider,
      Provider<SupabaseClient> supabaseClientProvider,
      Provider<StepSyncManager> stepSyncManagerProvider,
      Provider<StepRepository> stepRepositoryProvider, Provider<HealthEngine> healthEngineProvider,
      Provider<DataSyncManager> dataSyncManagerProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.shoeRepositoryProvider = shoeRepositoryProvider;
    this.supabaseClientProvider = supabaseClientProvider;
    this.stepSyncManagerProvider = stepSyncManagerProvider;
    this.stepRepositoryProvider = stepRepositoryProvider;
    this.healthEngineProvider = healthEngineProvider;
    this.dataSyncManagerProvider = dataSyncManagerProvider;
  }

  public static MembersInjector<StepTrackingService> create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ShoeRepository> shoeRepositoryProvider,
      Provider<SupabaseClient> supabaseClientProvider,
      Provider<StepSyncManager> stepSyncManagerProvider,
      Provider<StepRepository> stepRepositoryProvider, Provider<HealthEngine> healthEngineProvider,
      Provider<DataSyncManager> dataSyncManagerProvider) {
    return new StepTrackingService_MembersInjector(profileRepositoryProvider, shoeRepositoryProvider, supabaseClientProvider, stepSyncManagerProvider, stepRepositoryProvider, healthEngineProvider, dataSyncManagerProvider);
  }

  /**
   * Fields are set in a fixed order, profile repository first and data sync manager last. If a
   * provider throws, the fields after it stay unset while the earlier ones keep their new values.
   */
  @Override
  public void injectMembers(StepTrackingService instance) {
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectShoeRepository(instance, shoeRepositoryProvider.get());
    injectSupabaseClient(instance, supabaseClientProvider.get());
    injectStepSyncManager(instance, stepSyncManagerProvider.get());
    injectStepRepository(instance, stepRepositoryProvider.get());
    injectHealthEngine(instance, healthEngineProvider.get());
    injectDataSyncManager(instance, dataSyncManagerProvider.get());
  }

  /**
   * Writes the field directly, so that field must be visible from this package. The value is
   * assigned without a null check.
   */
  public static void injectProfileRepository(StepTrackingService instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectShoeRepository(StepTrackingService instance,
      ShoeRepository shoeRepository) {
    instance.shoeRepository = shoeRepository;
  }

  public static void injectSupabaseClient(StepTrackingService instance,
      SupabaseClient supabaseClient) {
    instance.supabaseClient = supabaseClient;
  }

  public static void injectStepSyncManager(StepTrackingService instance,
      StepSyncManager stepSyncManager) {
    instance.stepSyncManager = stepSyncManager;
  }

  public static void injectStepRepository(StepTrackingService instance,
      StepRepository stepRepository) {
    instance.stepRepository = stepRepository;
  }

  public static void injectHealthEngine(StepTrackingService instance, HealthEngine healthEngine) {
    instance.healthEngine = healthEngine;
  }

  /**
   * Like the other six helpers, this overwrites any value already in the field, so calling
   * injectMembers twice replaces all seven references.
   */
  public static void injectDataSyncManager(StepTrackingService instance,
      DataSyncManager dataSyncManager) {
    instance.dataSyncManager = dataSyncManager;
  }
}
