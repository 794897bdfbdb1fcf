/*
 * Adapts the ad SDK's rewarded ads to the mediation rewarded interface, mirroring the interstitial
 * adapter. loadRewardedAd resolves identifiers, builds a RewardedAdController from the rewarded
 * injector and starts a load with a forwarder around the caller's listener. showRewardedAd,
 * isLoaded and getAdObject all read through the controller kept in rewardedAd. onInvalidate clears
 * both the controller's current ad and the reference.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.app.Activity;
import android.content.Context;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.monetization.ads.mediation.base.model.MediatedAdObject;
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

import java.util.Map;

import unnamed.RewardedType;

public abstract class ChartboostRewardedAdapter extends MediatedRewardedAdapter {
    public final AdapterInfoProvider adapterInfoProvider;
    public final ErrorMapper errorMapper = new ErrorMapper();
    public final RewardedInjector injector;
    public final ParamsValidator paramsValidator;
    /**
     * Set only by a load call that resolves identifiers; it stays unchanged when identifiers are
     * missing or an exception is thrown before the assignment.
     */
    public RewardedAdController rewardedAd;

    public ChartboostRewardedAdapter() {
        AdapterInfoSource adapterInfoSource = new AdapterInfoSource();
        this.adapterInfoProvider = new AdapterInfoProvider(adapterInfoSource);
        this.paramsValidator = new ParamsValidator();
        this.injector = ChartboostInjectors.rewardedInjector;
    }

    @Override
    public MediatedAdObject getAdObject() {
        RewardedType currentAd;
        RewardedAdController rewardedAdController = this.rewardedAd;
        if (rewardedAdController != null) {
            currentAd = rewardedAdController.currentAd;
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

    /**
     * True only when a controller exists, holds an ad, and that ad reports loaded.
     */
    public boolean isLoaded() {
        RewardedType currentAd;
        RewardedAdController rewardedAdController = this.rewardedAd;
        if (rewardedAdController == null || (currentAd = rewardedAdController.currentAd) == null || !currentAd.isLoaded()) {
            return false;
        }
        return true;
    }

    @Override
    public void loadRewardedAd(Context context, MediatedRewardedAdapterListener listener, Map<String, ? extends Object> mediationData, Map<String, String> serverExtras) {
        AdRequestParams adRequestParams = new AdRequestParams(mediationData, serverExtras);
        // Throwables from parsing, controller setup or starting the load are reported as a load
        // failure built from their message rather than thrown to the caller.
        try {
            ChartboostIdentifiers identifiers = adRequestParams.getIdentifiers();
            if (identifiers != null) {
                String location = identifiers.location;
                // Without a configured location the "Default" one is used
                String mapLocation = location == null ? "Default" : location;
                RewardedInjector injector = this.injector;
                // Services come from the rewarded injector's lazy holders, read again on every
                // load.
                RewardedAdController rewardedAdController = new RewardedAdController(context, (ChartboostSdkStarter) injector.starter.getValue(), (RewardedCacheProxy) injector.cacheProxy.getValue(), (SdkConfig) injector.sdkConfig.getValue(), (MetricsReporter) injector.metrics.getValue());
                this.rewardedAd = rewardedAdController;
                RewardedEventForwarder forwarder = new RewardedEventForwarder(listener, this.errorMapper);
                rewardedAdController.loadAd(identifiers.getAppId(), identifiers.getAppSignature(), mapLocation, adRequestParams.getUserConsent(), adRequestParams.getAgeRestricted(), adRequestParams.getSdkVersion(), forwarder);
                return;
            }
            // Missing or blank app id or signature fails with code 2 and leaves rewardedAd as it
            // was.
            listener.onRewardedAdFailedToLoad(new MediatedAdRequestError(2, "Invalid ad request parameters: identifiers is null"));
        } catch (Throwable throwable) {
            listener.onRewardedAdFailedToLoad(this.errorMapper.toAdRequestError(throwable.getMessage()));
        }
    }

    @Override
    public void onInvalidate() {
        RewardedAdController rewardedAdController = this.rewardedAd;
        if (rewardedAdController != null) {
            // Clearing the ad on the controller as well means any code still holding the old
            // controller sees no ad.
            rewardedAdController.currentAd = null;
        }
        this.rewardedAd = null;
    }

    @Override
    public void showRewardedAd(Activity activity) {
        RewardedAdController rewardedAdController = this.rewardedAd;
        // With no controller the show request is dropped without any callback.
        if (rewardedAdController != null) {
            rewardedAdController.showAd();
        }
    }
}
