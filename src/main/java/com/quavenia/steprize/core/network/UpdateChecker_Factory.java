package com.quavenia.steprize.core.network;

import android.content.Context;

import unnamed.aw3;

/**
 * Keeps the Context provider rather than a Context, so get() asks it again each time and returns a
 * new UpdateChecker.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpdateChecker_Factory implements aw3 {
  private final aw3 contextProvider;

  private UpdateChecker_Factory(aw3 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdateChecker get() {
    return newInstance((Context) contextProvider.get());
  }

  public static UpdateChecker_Factory create(aw3 contextProvider) {
    return new UpdateChecker_Factory(contextProvider);
  }

  public static UpdateChecker newInstance(Context context) {
    return new UpdateChecker(context);
  }
}
