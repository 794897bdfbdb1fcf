/*
 * Declares the entry point that the activity-level Hilt component implements, so
 * Hilt_AuthCallbackActivity.inject can cast that component to this type and fill the activity's
 * fields.
 */
package com.quavenia.steprize.auth;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AuthCallbackActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AuthCallbackActivity_GeneratedInjector {
  void injectAuthCallbackActivity(AuthCallbackActivity authCallbackActivity);
}
