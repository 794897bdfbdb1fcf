/*
 * Entry point installed in the service component. Its single method, called from
 * Hilt_StepTrackingService.inject, sets the dependency fields of a StepTrackingService.
 */
package com.quavenia.steprize.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StepTrackingService.class
)
@GeneratedEntryPoint
@InstallIn({ServiceComponent.class})
public interface StepTrackingService_GeneratedInjector {
  void injectStepTrackingService(StepTrackingService stepTrackingService);
}
