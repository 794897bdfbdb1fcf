/*
 * Drives one interstitial through the ad SDK. loadAd checks OS support, applies consent settings
 * and starts the SDK, then stores a new AdData in currentAd. From there it reports success at
 * once, reports that the SDK is not started, fails an invalid location, or asks the ad manager to
 * cache. showAd acts only on the ad stored by the last loadAd and repeats the started and location
 * checks before asking the manager to show. Results reach the mediation listener through a
 * ChartboostInterstitialListener built around the forwarder.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;
import android.os.Handler;

import com.monetization.ads.mediation.base.MediatedAdRequestError;

import unnamed.AdCallbackRunnable;
import unnamed.AdData;
import unnamed.AdManager;
import unnamed.ChartboostCore;
import unnamed.Location2;

public final class ChartboostAdController {
    public final AdCacheProxy cacheProxy;
    public final Context context;
    /**
     * Replaced by each loadAd past the OS check; the adapter sets it to null on invalidation,
     * after which showAd does nothing.
     */
    public AdData currentAd;
    public final MetricsReporter metrics;
    public final SdkConfig sdkConfig;
    public final ChartboostSdkStarter starter;

    public ChartboostAdController(Context context, ChartboostSdkStarter starter, AdCacheProxy cacheProxy, SdkConfig sdkConfig, MetricsReporter metrics) {
        this.context = context;
        this.starter = starter;
        this.cacheProxy = cacheProxy;
        this.sdkConfig = sdkConfig;
        this.metrics = metrics;
    }

    public final void loadAd(String appId, String appSignature, String location, Boolean userConsent, Boolean ageRestricted, String sdkVersion, InterstitialEventForwarder forwarder) {
        // On an unsupported OS the load fails at once with code 1, before any SDK setting is
        // applied or start is attempted.
        if (!OsSupport.isSupported()) {
            MediatedAdRequestError error = ErrorMapper.toAdRequestError(1, "Chartboost SDK is not supported on Android < 8.0 due to usage of java.time.Duration");
            forwarder.listener.onInterstitialFailedToLoad(error);
            return;
        }
        this.starter.configureAndStart(this.context, appId, appSignature, userConsent, ageRestricted);
        ChartboostInterstitialListener listener = new ChartboostInterstitialListener(forwarder);
        AdData adData = new AdData(location, listener, new Location2(sdkVersion, 26));
        this.currentAd = adData;
        InterstitialLoadedCallback loadedCallback = new InterstitialLoadedCallback(forwarder);
        // When the new AdData already reports loaded, success is reported directly and no cache
        // request is made.
        if (adData.isLoaded()) {
            loadedCallback.invoke();
            return;
        }
        // Until the SDK has started, the failure goes through the AdData instead of a cache
        // request.
        if (!ChartboostCore.isStarted()) {
            adData.reportNotStarted(true);
            return;
        }
        AdManager adManager = (AdManager) adData.adManager.getValue();
        // An invalid location is failed through a runnable posted to the manager's handler and
        // logged as a cache failure event, so the listener is not called before loadAd returns.
        if (adManager.isInvalidLocation(location)) {
            adManager.handler.post(new AdCallbackRunnable(listener, adData, 0));
            adManager.trackEvent("cache_finish_failure", 1, location);
            return;
        }
        adManager.cache(adData, listener, location);
    }

    public final void showAd() {
        AdData adData = this.currentAd;
        if (adData != null) {
            adData.isLoaded();
        }
        AdData adData2 = this.currentAd;
        // With no stored ad, or one not yet loaded, the call ends with no callback at all.
        if (adData2 != null && adData2.isLoaded()) {
            AdData adData3 = this.currentAd;
            if (adData3 != null) {
                if (!ChartboostCore.isStarted()) {
                    adData3.reportNotStarted(false);
                    return;
                }
                AdManager adManager = (AdManager) adData3.adManager.getValue();
                ChartboostInterstitialListener listener = adData3.listener;
                Handler handler = adManager.handler;
                String location = adData3.location;
                if (adManager.isInvalidLocation(location)) {
                    handler.post(new AdCallbackRunnable(listener, adData3, 1));
                    adManager.trackEvent("show_finish_failure", 1, location);
                    return;
                }
                // A location with no cached ad is reported through the handler with a different
                // code than an invalid location.
                if (!adManager.hasCachedAd(location)) {
                    handler.post(new AdCallbackRunnable(listener, adData3, 2));
                    return;
                }
                adManager.show(adData3, listener);
            }
        }
    }
}
