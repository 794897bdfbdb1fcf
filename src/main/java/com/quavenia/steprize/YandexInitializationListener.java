package com.quavenia.steprize;

import com.yandex.mobile.ads.common.InitializationListener;

/**
 * Forwards completion of the Yandex Mobile Ads SDK initialization to the application.
 */
public final class YandexInitializationListener implements InitializationListener {
    @Override
    public final void onInitializationCompleted() {
        // Runs when the Yandex SDK reports ready. All handling is delegated to
        // onAdsSdkInitialized.
        SteprizeApplication$initializeMainProcessComponents$1$3.onAdsSdkInitialized();
    }
}
