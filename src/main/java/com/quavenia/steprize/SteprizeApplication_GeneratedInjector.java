/*
 * Entry point in the singleton component through which the application object receives its
 * injected fields with one inject call.
 */
package com.quavenia.steprize;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = SteprizeApplication.class
)
@GeneratedEntryPoint
public interface SteprizeApplication_GeneratedInjector {
  void injectSteprizeApplication(SteprizeApplication steprizeApplication);
}
