/*
 * Tells the banner view it is attached the first time its host view enters a window, then
 * unregisters itself, so the call fires once per registration; detaching does nothing.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.view.View;

import unnamed.BannerType;

public final class AdViewAttachListener implements View.OnAttachStateChangeListener {
    public final BannerType adView;

    public AdViewAttachListener(BannerType adView) {
        this.adView = adView;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        this.adView.notifyAttached();
        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
