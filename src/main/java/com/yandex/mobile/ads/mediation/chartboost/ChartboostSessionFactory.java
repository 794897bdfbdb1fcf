/*
 * Zero-argument factory that builds a new ChartboostSession per invoke; ChartboostDependencies
 * holds it lazily and passes the resolved value to each session it creates.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import kotlin.jvm.functions.Function0;

import unnamed.Lambda;

public final class ChartboostSessionFactory extends Lambda implements Function0<ChartboostSession> {
    public static final ChartboostSessionFactory INSTANCE = new ChartboostSessionFactory();

    public ChartboostSessionFactory() {
        super(0);
    }

    @Override
    public final ChartboostSession invoke() {
        return new ChartboostSession();
    }
}
