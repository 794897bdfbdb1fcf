/*
 * Forwards banner events from the ad SDK to the impression listener, together with the banner view
 * it was built with. A null event object means success: a null load event reports the view as
 * loaded, while a non-null one reports a load failure with its error mapped to a code. Clicks are
 * reported only when the click event is null. Shown events report nothing, and each recorded
 * impression goes straight to the inner listener.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import java.util.Objects;

import unnamed.BannerAdListener;
import unnamed.BannerType;
import unnamed.ClickAdWrapper;
import unnamed.ClickEvent;
import unnamed.ErrorCodes;
import unnamed.ImpressionEvent;
import unnamed.LoadedAdWrapper;
import unnamed.LoadedEvent;
import unnamed.ShownAdWrapper;
import unnamed.ShownEvent;

public final class ChartboostAdEventListener implements BannerAdListener {
    public final AdImpressionListener listener;
    public final BannerType adView;

    public ChartboostAdEventListener(AdImpressionListener listener, BannerType adView) {
        this.listener = listener;
        this.adView = adView;
    }

    @Override
    public void onAdClicked(ClickAdWrapper clickAdWrapper, ClickEvent clickEvent) {
        clickAdWrapper.ad.getLocation();
        if (clickEvent != null) {
            clickEvent.toString();
        } else {
            this.listener.reportClicked();
        }
    }

    @Override
    public void onAdLoaded(LoadedAdWrapper loadedAdWrapper, LoadedEvent loadedEvent) {
        loadedAdWrapper.ad.getLocation();
        if (loadedEvent != null) {
            loadedEvent.toString();
            // The message is passed as null, so the failure carries only the mapped code.
            this.listener.reportLoadFailure(ErrorCodes.toCode(loadedEvent.error), null);
            return;
        }
        this.listener.reportLoaded(this.adView);
    }

    @Override
    public void onAdRequestedToShow(ShownAdWrapper shownAdWrapper) {
        Objects.toString(shownAdWrapper);
    }

    @Override
    public void onAdShown(ShownAdWrapper shownAdWrapper, ShownEvent shownEvent) {
        shownAdWrapper.ad.getLocation();
        if (shownEvent != null) {
            shownEvent.toString();
        }
    }

    @Override
    public void onImpressionRecorded(ImpressionEvent impressionEvent) {
        this.listener.listener.onAdImpression();
    }
}
