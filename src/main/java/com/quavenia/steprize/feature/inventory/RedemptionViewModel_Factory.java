/*
 * Builds a RedemptionViewModel from one repository source. create stores the source. Each get()
 * resolves it, casts it to RedemptionRepository and passes it to newInstance, which calls the
 * constructor.
 */
package com.quavenia.steprize.feature.inventory;

import com.quavenia.steprize.core.model.repository.RedemptionRepository;

import dagger.internal.Provider;

public final class RedemptionViewModel_Factory implements Provider {
  private final Provider redemptionRepositoryProvider;

  private RedemptionViewModel_Factory(
      Provider redemptionRepositoryProvider) {
    this.redemptionRepositoryProvider = redemptionRepositoryProvider;
  }

  @Override
  public RedemptionViewModel get() {
    // Each call returns a new view model. The cast throws if the source yields another type.
    return newInstance((RedemptionRepository) redemptionRepositoryProvider.get());
  }

  public static RedemptionViewModel_Factory create(
      Provider redemptionRepositoryProvider) {
    return new RedemptionViewModel_Factory(redemptionRepositoryProvider);
  }

  public static RedemptionViewModel newInstance(RedemptionRepository redemptionRepository) {
    return new RedemptionViewModel(redemptionRepository);
  }
}
