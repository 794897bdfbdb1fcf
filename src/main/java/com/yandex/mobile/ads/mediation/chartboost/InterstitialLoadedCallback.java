/*
 * Function reference bound to an InterstitialEventForwarder. Invoking it calls
 * onInterstitialLoaded on that forwarder's listener and returns Unit, which gives loadAd a
 * no-argument callback for an ad that is already loaded.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.FunctionReference;

public final class InterstitialLoadedCallback extends FunctionReference implements Function0<Unit> {
    public InterstitialLoadedCallback(InterstitialEventForwarder interstitialEventForwarder) {
        super(0, 0, InterstitialEventForwarder.class, interstitialEventForwarder, "onInterstitialLoaded", "onInterstitialLoaded()V");
    }

    @Override
    public final Unit invoke() {
        ((InterstitialEventForwarder) this.receiver).listener.onInterstitialLoaded();
        return Unit.INSTANCE;
    }
}
