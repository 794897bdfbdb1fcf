/*
 * Builds a starter from the SdkAccess in a ChartboostInjector's lazy holder; each invoke creates a
 * new starter, and all of them use the access object that holder resolves.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import kotlin.jvm.functions.Function0;

import unnamed.Lambda;

public final class ChartboostStarterProvider extends Lambda implements Function0<ChartboostSdkStarter> {
    public final ChartboostInjector injector;

    public ChartboostStarterProvider(ChartboostInjector chartboostInjector) {
        super(0);
        this.injector = chartboostInjector;
    }

    @Override
    public final ChartboostSdkStarter invoke() {
        return new ChartboostSdkStarter((SdkAccess) this.injector.sdkAccess.getValue());
    }
}
