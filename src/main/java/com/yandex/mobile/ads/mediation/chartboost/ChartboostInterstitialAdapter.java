/*
 * Adapts the ad SDK's interstitials to the mediation interstitial interface. loadInterstitial
 * turns the request maps into identifiers, builds a fresh controller from the interstitial
 * injector's services and starts a load. showInterstitial, isLoaded and getAdObject all work
 * through the controller kept in interstitialAd. onInvalidate drops both the controller and its
 * current ad, after which those three calls behave as if nothing was loaded.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.app.Activity;
import android.content.Context;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.monetization.ads.mediation.base.model.MediatedAdObject;
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo;
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter;

import java.util.Map;

import unnamed.AdData;

public abstract class ChartboostInterstitialAdapter extends MediatedInterstitialAdapter {
    public final AdapterInfoProvider adapterInfoProvider;
    public final ErrorMapper errorMapper = new ErrorMapper();
    /**
     * Replaced only when a load call resolves identifiers; a load with missing identifiers leaves
     * the previous controller in place.
     */
    public ChartboostAdController interstitialAd;
    public final ChartboostInjector injector;
    public final ParamsValidator paramsValidator;

    public ChartboostInterstitialAdapter() {
        AdapterInfoSource adapterInfoSource = new AdapterInfoSource();
        this.adapterInfoProvider = new AdapterInfoProvider(adapterInfoSource);
        this.paramsValidator = new ParamsValidator();
        this.injector = ChartboostInjectors.interstitialInjector;
    }

    @Override
    public MediatedAdObject getAdObject() {
        AdData currentAd;
        ChartboostAdController chartboostAdController = this.interstitialAd;
        if (chartboostAdController != null) {
            currentAd = chartboostAdController.currentAd;
        } else {
            currentAd = null;
        }
        if (currentAd == null) {
            return null;
        }
        return new MediatedAdObject(currentAd, new MediatedAdObjectInfo.Builder().build());
    }

    @Override
    public MediatedAdapterInfo getAdapterInfo() {
        return this.adapterInfoProvider.provide();
    }

    @Override
    public boolean isLoaded() {
        AdData currentAd;
        ChartboostAdController chartboostAdController = this.interstitialAd;
        if (chartboostAdController == null || (currentAd = chartboostAdController.currentAd) == null || !currentAd.isLoaded()) {
            return false;
        }
        return true;
    }

    @Override
    public void loadInterstitial(Context context, MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener, Map<String, ? extends Object> mediationData, Map<String, String> serverExtras) {
        AdRequestParams adRequestParams = new AdRequestParams(mediationData, serverExtras);
        // Any throwable from parameter parsing, controller setup or the load start is turned into
        // a load failure built from its message, instead of propagating to the caller.
        try {
            ChartboostIdentifiers identifiers = adRequestParams.getIdentifiers();
            if (identifiers != null) {
                ChartboostInjector injector = this.injector;
                // The starter, cache proxy, config and metrics are read from the injector's lazy
                // holders on each load.
                ChartboostAdController interstitialAdController = new ChartboostAdController(context, (ChartboostSdkStarter) injector.starter.getValue(), (AdCacheProxy) injector.cacheProxy.getValue(), (SdkConfig) injector.sdkConfig.getValue(), (MetricsReporter) injector.metrics.getValue());
                this.interstitialAd = interstitialAdController;
                InterstitialEventForwarder forwarder = new InterstitialEventForwarder(listener, this.errorMapper);
                String location = identifiers.location;
                // Without a configured location the "Default" one is used
                String mappedLocation = location == null ? "Default" : location;
                interstitialAdController.loadAd(identifiers.getAppId(), identifiers.getAppSignature(), mappedLocation, adRequestParams.getUserConsent(), adRequestParams.getAgeRestricted(), adRequestParams.getSdkVersion(), forwarder);
                return;
            }
            // Missing or blank app id or signature fails with code 2 and creates no controller.
            listener.onInterstitialFailedToLoad(new MediatedAdRequestError(2, "Invalid ad request parameters: identifiers is null"));
        } catch (Throwable throwable) {
            listener.onInterstitialFailedToLoad(this.errorMapper.toAdRequestError(throwable.getMessage()));
        }
    }

    @Override
    public void onInvalidate() {
        ChartboostAdController chartboostAdController = this.interstitialAd;
        if (chartboostAdController != null) {
            // Clearing the ad as well as the reference means any code still holding the old
            // controller also sees no ad.
            chartboostAdController.currentAd = null;
        }
        this.interstitialAd = null;
    }

    @Override
    public void showInterstitial(Activity activity) {
        ChartboostAdController chartboostAdController = this.interstitialAd;
        // Without a controller the call is ignored and no callback is sent.
        if (chartboostAdController != null) {
            chartboostAdController.showAd();
        }
    }
}
