/*
 * Zero-argument factory returning a new MetricsReporter per invoke; ChartboostDependencies wraps
 * its INSTANCE in the lazy eventBus holder used for every session.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import kotlin.jvm.functions.Function0;

import unnamed.Lambda;

public final class ChartboostMetricsFactory extends Lambda implements Function0<MetricsReporter> {
    public static final ChartboostMetricsFactory INSTANCE = new ChartboostMetricsFactory();

    public ChartboostMetricsFactory() {
        super(0);
    }

    @Override
    public final MetricsReporter invoke() {
        return new MetricsReporter();
    }
}
