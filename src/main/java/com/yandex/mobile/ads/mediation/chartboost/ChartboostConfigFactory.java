/*
 * Zero-argument factory for lazy holders; each invoke builds a new SdkConfig, so whether one
 * instance is shared depends on the lazy wrapper that holds it.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import kotlin.jvm.functions.Function0;

import unnamed.Lambda;

public final class ChartboostConfigFactory extends Lambda implements Function0<SdkConfig> {
    public static final ChartboostConfigFactory INSTANCE = new ChartboostConfigFactory();

    public ChartboostConfigFactory() {
        super(0);
    }

    @Override
    public final SdkConfig invoke() {
        return new SdkConfig();
    }
}
