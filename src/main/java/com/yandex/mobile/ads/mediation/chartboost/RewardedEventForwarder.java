/*
 * Rewarded counterpart of the interstitial forwarder, with each method making one call to the
 * rewarded listener. Only the load failure method converts anything: its code and optional message
 * pass through the error mapper into a request error.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

public final class RewardedEventForwarder {
    public final MediatedRewardedAdapterListener listener;
    public final ErrorMapper errorMapper;

    public RewardedEventForwarder(MediatedRewardedAdapterListener listener, ErrorMapper errorMapper) {
        this.listener = listener;
        this.errorMapper = errorMapper;
    }

    public final void reportClicked() {
        this.listener.onRewardedAdClicked();
    }

    public final void reportLoadFailure(int code, String message) {
        this.listener.onRewardedAdFailedToLoad(this.errorMapper.toAdRequestError(code, message));
    }

    public final void reportLoaded() {
        this.listener.onRewardedAdLoaded();
    }

    public final void reportShown() {
        this.listener.onRewardedAdShown();
    }
}
