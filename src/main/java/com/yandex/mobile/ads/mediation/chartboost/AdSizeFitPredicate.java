/*
 * Tests whether a candidate ad size fits inside the requested size in the field. It returns true
 * only when both width and height are less than or equal: a 320x50 candidate fits a 320x100
 * request, while 728x90 does not.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import kotlin.jvm.functions.Function1;

import unnamed.Lambda;

public final class AdSizeFitPredicate extends Lambda implements Function1<AdSize, Boolean> {
    public final AdSize adSize;

    public AdSizeFitPredicate(AdSize adSize) {
        super(1);
        this.adSize = adSize;
    }

    @Override
    public final Boolean invoke(AdSize chartboostSize) {
        AdSize adSize = this.adSize;
        return Boolean.valueOf(chartboostSize.width <= adSize.width && chartboostSize.height <= adSize.height);
    }
}
