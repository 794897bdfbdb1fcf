/*
 * Applies privacy settings to the ad SDK and starts it once per process. configureAndStart runs on
 * every load: it applies the consent and age settings each time, then uses the static initialized
 * flag so only the first caller reaches start. start checks again whether the SDK is already
 * running. Under a lock on the core class it then records the application, stores the ids and
 * queues the startup task on the callback executor.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AgeRestriction;
import unnamed.BannerController;
import unnamed.Callback;
import unnamed.CallbackData;
import unnamed.ChartboostComponents;
import unnamed.ChartboostCore;
import unnamed.ConsentData;
import unnamed.ConsentSetting;
import unnamed.ErrorResult;
import unnamed.PageTask;
import unnamed.ReportSender;

public final class ChartboostSdkStarter {
    /**
     * Static, so it is shared by every starter instance; once set, later calls in the process skip
     * start.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public final SdkAccess sdkAccess;

    public ChartboostSdkStarter(SdkAccess sdkAccess) {
        this.sdkAccess = sdkAccess;
    }

    public static void start(Context context, String appId, String appSignature) {
        if (ChartboostCore.isStarted()) {
            return;
        }
        Callback callback = new Callback(appId, appSignature);
        synchronized (ChartboostCore.class) {
            ChartboostComponents components = ChartboostComponents.INSTANCE;
            // The application is recorded only while components are not set up, and the cast
            // requires getApplicationContext to return an Application.
            if (!components.isInitialized()) {
                Context applicationContext = context.getApplicationContext();
                components.application = (Application) applicationContext;
            }
            if (components.isInitialized()) {
                // Checked again inside the lock, so the ids are stored only if the SDK has not
                // started by this point.
                if (!ChartboostCore.isStarted()) {
                    components.appId = appId;
                    components.appSignature = appSignature;
                }
                ((BannerController) components.banner.getValue()).storage.getValue();
                CallbackData callbackData = (CallbackData) ((ReportSender) components.reportSender.getValue()).callback.getValue();
                callbackData.executor.execute(new PageTask(callbackData, appId, appSignature, callback, 29, false));
            } else {
                // If components are still not initialized after that, start only logs an error and
                // queues no startup task.
                Log.e("Chartboost", "Chartboost startWithAppId failed due to DI not being initialized.");
            }
        }
    }

    public static final void onStartResult(String appId, String appSignature, ErrorResult result) {
        if (result == null) {
            return;
        }
        Throwable cause = result.cause;
        cause.getMessage();
        cause.getMessage();
    }

    public final void configureAndStart(Context context, String appId, String appSignature, Boolean userConsent, Boolean ageRestricted) {
        Context applicationContext = context.getApplicationContext();
        if (userConsent != null) {
            // Consent true maps to value 2 and false to 1; a null consent skips this setting
            // entirely.
            int consentValue = userConsent.booleanValue() ? 2 : 1;
            ChartboostCore.apply(applicationContext, new AgeRestriction(consentValue));
        }
        // A null age flag means no coppa setting is applied on this call.
        if (ageRestricted != null) {
            ConsentSetting consentSetting = new ConsentData();
            consentSetting.key = "coppa";
            consentSetting.value = ageRestricted;
            ChartboostCore.apply(applicationContext, consentSetting);
        }
        // The SDK is started only once per process
        if (initialized.compareAndSet(false, true)) {
            start(context, appId, appSignature);
        }
    }
}
