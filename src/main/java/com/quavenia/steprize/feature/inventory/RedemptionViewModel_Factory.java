package com.quavenia.steprize.feature.inventory;

import com.quavenia.steprize.core.model.repository.RedemptionRepository;

import unnamed.aw3;

/**
 * Builds RedemptionViewModel from its single repository source. Each get() resolves it again and
 * returns a new instance.
 */
public final class RedemptionViewModel_Factory implements aw3 {
  private final aw3 redemptionRepositoryProvider;

  private RedemptionViewModel_Factory(
      aw3 redemptionRepositoryProvider) {
    this.redemptionRepositoryProvider = redemptionRepositoryProvider;
  }

  @Override
  public RedemptionViewModel get() {
    // A source of another type fails here with ClassCastException.
    return newInstance((RedemptionRepository) redemptionRepositoryProvider.get());
  }

  public static RedemptionViewModel_Factory create(
      aw3 redemptionRepositoryProvider) {
    return new RedemptionViewModel_Factory(redemptionRepositoryProvider);
  }

  public static RedemptionViewModel newInstance(RedemptionRepository redemptionRepository) {
    return new RedemptionViewModel(redemptionRepository);
  }
}
