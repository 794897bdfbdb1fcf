/*
 * Hands the AdMob initialization status unchanged to the static onInitialized hook of the
 * provider's initialize step.
 */
package com.quavenia.steprize.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

// Forwards AdMob SDK initialization completion to the provider.
public final class AdMobInitializationListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        AdMobProvider$initialize$2.onInitialized(initializationStatus);
    }
}
