/*
 * Base service that lazily creates one ServiceComponentManager per instance and uses its component
 * to inject StepTrackingService fields in onCreate.
 */
package com.quavenia.steprize.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_StepTrackingService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final ServiceComponentManager componentManager() {
    // The volatile field lets the first check skip the lock. The second check inside the lock
    // stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    // The flag is set before injecting, so a repeated call returns at once and fields are assigned
    // at most once per instance.
    if (!injected) {
      injected = true;
      ((StepTrackingService_GeneratedInjector) generatedComponent()).injectStepTrackingService(UnsafeCasts.<StepTrackingService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs first so the injected fields are set before the superclass onCreate and any
    // later callbacks use them.
    inject();
    super.onCreate();
  }
}
