/*
 * Zero-argument factory producing a new SdkAccess per invoke; ChartboostDependencies resolves it
 * lazily as core, which the starter factory passes to the starter it builds.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import kotlin.jvm.functions.Function0;

import unnamed.Lambda;

public final class ChartboostSdkAccessFactory extends Lambda implements Function0<SdkAccess> {
    public static final ChartboostSdkAccessFactory INSTANCE = new ChartboostSdkAccessFactory();

    public ChartboostSdkAccessFactory() {
        super(0);
    }

    @Override
    public final SdkAccess invoke() {
        return new SdkAccess();
    }
}
