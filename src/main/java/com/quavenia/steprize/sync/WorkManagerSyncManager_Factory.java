/*
 * Creates WorkManagerSyncManager objects from a single Context provider. get() fetches the context
 * and passes it to newInstance, which calls the constructor, so each get() makes a new manager.
 */
package com.quavenia.steprize.sync;

import android.content.Context;

import dagger.internal.Provider;

public final class WorkManagerSyncManager_Factory implements Provider<WorkManagerSyncManager> {
  private final Provider<Context> contextProvider;

  private WorkManagerSyncManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManagerSyncManager get() {
    return newInstance(contextProvider.get());
  }

  /**
   * The only way to build the factory, since its constructor is private.
   */
  public static WorkManagerSyncManager_Factory create(Provider<Context> contextProvider) {
    return new WorkManagerSyncManager_Factory(contextProvider);
  }

  public static WorkManagerSyncManager newInstance(Context context) {
    return new WorkManagerSyncManager(context);
  }
}
