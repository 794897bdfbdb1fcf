/*
 * Holds lazily built services and assembles ad sessions from them. The starter's factory reads
 * core from this holder, so resolving starter also resolves the SdkAccess in core. Each
 * createSession call passes the values resolved from these holders, while the Context and
 * SessionContext come from the caller.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

import kotlin.Lazy;

import unnamed.LazyFactory;
import unnamed.LazyValue;
import unnamed.SessionContext;

public final class ChartboostDependencies {
    public final Lazy core;
    /**
     * core is assigned in the constructor after this initializer runs, which works because the
     * factory reads core only when starter is first resolved.
     */
    public final Lazy starter = new LazyValue(new ChartboostStarterFactory(this));
    public final Lazy session = LazyFactory.lazy(ChartboostSessionFactory.INSTANCE);
    public final Lazy config = LazyFactory.lazy(ChartboostConfigFactory.INSTANCE);
    public final Lazy eventBus = LazyFactory.lazy(ChartboostMetricsFactory.INSTANCE);

    public ChartboostDependencies() {
        this.core = LazyFactory.lazy(ChartboostSdkAccessFactory.INSTANCE);
    }

    public final ChartboostAdSession createSession(Context context, SessionContext contexts) {
        return new ChartboostAdSession(context, contexts, (ChartboostSdkStarter) this.starter.getValue(), (ChartboostSession) this.session.getValue(), (SdkConfig) this.config.getValue(), (MetricsReporter) this.eventBus.getValue());
    }
}
