/*
 * Bridges SDK listener callbacks to the mediation interstitial listener, with each method making
 * exactly one listener call. Load failures go through the error mapper, which turns a numeric code
 * and an optional message into a request error. The other methods forward without arguments.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter;

public final class InterstitialEventForwarder {
    public final MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener;
    public final ErrorMapper errorMapper;

    public InterstitialEventForwarder(MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener, ErrorMapper errorMapper) {
        this.listener = listener;
        this.errorMapper = errorMapper;
    }

    /**
     * message may be null; ChartboostInterstitialListener always passes null here.
     */
    public final void reportLoadFailure(int code, String message) {
        this.listener.onInterstitialFailedToLoad(this.errorMapper.toAdRequestError(code, message));
    }

    public final void reportClicked() {
        this.listener.onInterstitialClicked();
    }

    public final void reportLoaded() {
        this.listener.onInterstitialLoaded();
    }

    public final void reportShown() {
        this.listener.onInterstitialShown();
    }
}
