/*
 * Zero-argument factory that returns a new MetricsReporter on every invoke, exposed through a
 * static INSTANCE like the other factories in this package.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import kotlin.jvm.functions.Function0;

import unnamed.Lambda;

public final class ChartboostEventBusFactory extends Lambda implements Function0<MetricsReporter> {
    public static final ChartboostEventBusFactory INSTANCE = new ChartboostEventBusFactory();

    public ChartboostEventBusFactory() {
        super(0);
    }

    @Override
    public final MetricsReporter invoke() {
        return new MetricsReporter();
    }
}
