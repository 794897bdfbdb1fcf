/*
 * Base class for AuthCallbackActivity that lazily builds an activity-level component manager and
 * injects the activity from it exactly once. Both constructors register a context-available
 * listener, so inject runs as soon as the activity's context becomes available. inject is guarded
 * by the injected flag, so repeated calls do nothing. onCreate sets up the manager's saved-state
 * holders and onDestroy clears them. The default ViewModel factory is wrapped by Hilt's activity
 * factory, so ViewModels can receive injected dependencies.
 */
package com.quavenia.steprize.auth;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_AuthCallbackActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile so the double-checked lock in componentManager hands other threads a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_AuthCallbackActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_AuthCallbackActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            Hilt_AuthCallbackActivity.this.inject();
          }
        });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked check covers the common path once the manager exists. The second check inside
    // the lock makes sure that two racing threads create only one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ActivityComponentManager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolders();
  }

  private void initSavedStateHandleHolders() {
    componentManager().initSavedStateHandleHolders();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    componentManager().clearSavedStateHandleHolders();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the component is called, so a reentrant call during injection
      // returns without injecting a second time.
      injected = true;
      ((AuthCallbackActivity_GeneratedInjector) generatedComponent()).injectAuthCallbackActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
