/*
 * Stores a manager, an activity and three callbacks at construction, and when invoked passes them
 * in that order to the static onPrimaryAdFailed hook, returning its result.
 */
package com.quavenia.steprize.ads;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

// Deferred action that shows the rewarded ad through the fallback path when the primary ad fails.
public final class ShowRewardedAdAction implements Function0 {
    public final AdManagerImpl adManager;
    public final Activity activity;
    public final Function0 onRewarded;
    public final Function0 onDismissed;
    public final Function0 onFailed;

    /**
     * The callbacks map by position: function0 is rewarded, function02 dismissed, function03
     * failed.
     */
    public ShowRewardedAdAction(AdManagerImpl adManager, Activity activity, Function0 function0, Function0 function02, Function0 function03) {
        this.adManager = adManager;
        this.activity = activity;
        this.onRewarded = function0;
        this.onDismissed = function02;
        this.onFailed = function03;
    }

    /**
     * The hook takes the callbacks by position, so the stored order must match its parameters.
     */
    @Override
    public final Object invoke() {
        Function0 onDismissed = this.onDismissed;
        Function0 onFailed = this.onFailed;
        return AdManagerImpl$showRewardedAd$1.onPrimaryAdFailed(this.adManager, this.activity, this.onRewarded, onDismissed, onFailed);
    }
}
