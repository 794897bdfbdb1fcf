/*
 * Translates interstitial callbacks from the ad SDK into forwarder calls. A null event object
 * means success: a null load event reports loaded, and a non-null one reports failure with its
 * error mapped to a code and no message. A null shown event reports shown, and a null click event
 * reports a click. Dismissals and recorded impressions go directly to the mediation listener
 * whatever their event argument holds.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import java.util.Objects;

import unnamed.ClickAdWrapper;
import unnamed.ClickEvent;
import unnamed.DismissEvent;
import unnamed.ErrorCodes;
import unnamed.ImpressionEvent;
import unnamed.InterstitialAdListener;
import unnamed.LoadedAdWrapper;
import unnamed.LoadedEvent;
import unnamed.ShownAdWrapper;
import unnamed.ShownEvent;

public final class ChartboostInterstitialListener implements InterstitialAdListener {
    public final InterstitialEventForwarder forwarder;

    public ChartboostInterstitialListener(InterstitialEventForwarder forwarder) {
        this.forwarder = forwarder;
    }

    @Override
    public void onAdClicked(ClickAdWrapper clickAdWrapper, ClickEvent clickEvent) {
        clickAdWrapper.ad.getLocation();
        if (clickEvent != null) {
            Objects.toString(clickEvent.data);
        } else {
            this.forwarder.reportClicked();
        }
    }

    @Override
    public void onAdDismiss(DismissEvent dismissEvent) {
        this.forwarder.listener.onInterstitialDismissed();
    }

    @Override
    public void onAdLoaded(LoadedAdWrapper loadedAdWrapper, LoadedEvent loadedEvent) {
        loadedAdWrapper.ad.getLocation();
        if (loadedEvent != null) {
            this.forwarder.reportLoadFailure(ErrorCodes.toCode(loadedEvent.error), null);
        } else {
            this.forwarder.reportLoaded();
        }
    }

    @Override
    public void onAdRequestedToShow(ShownAdWrapper shownAdWrapper) {
        Objects.toString(shownAdWrapper);
    }

    @Override
    public void onAdShown(ShownAdWrapper shownAdWrapper, ShownEvent shownEvent) {
        shownAdWrapper.ad.getLocation();
        if (shownEvent != null) {
            // A non-null shown event ends the call here, so the mediation side gets no callback
            // for it.
            return;
        }
        this.forwarder.reportShown();
    }

    @Override
    public void onImpressionRecorded(ImpressionEvent impressionEvent) {
        this.forwarder.listener.onAdImpression();
    }
}
