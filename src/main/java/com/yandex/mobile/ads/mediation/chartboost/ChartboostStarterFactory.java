/*
 * Builds a starter for ChartboostDependencies from the SdkAccess in that holder's lazy core, so
 * resolving the holder's starter also resolves core if it has not been resolved yet.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import kotlin.jvm.functions.Function0;

import unnamed.Lambda;

public final class ChartboostStarterFactory extends Lambda implements Function0<ChartboostSdkStarter> {
    public final ChartboostDependencies holder;

    public ChartboostStarterFactory(ChartboostDependencies chartboostDependencies) {
        super(0);
        this.holder = chartboostDependencies;
    }

    @Override
    public final ChartboostSdkStarter invoke() {
        return new ChartboostSdkStarter((SdkAccess) this.holder.core.getValue());
    }
}
