/*
 * Declares a rewarded-ad contract: check or load an ad, then show it with reward, failure and
 * optional dismissal callbacks.
 */
package com.quavenia.steprize.core.model

import android.app.Activity

/**
 * Interface for Rewarded Ad management.
 */
interface AdManager {
    fun isAdLoaded(): Boolean
    fun loadAd()
    fun showRewardedAd(
        activity: Activity,
        onRewardEarned: () -> Unit,
        onAdFailedToLoad: () -> Unit,
        onAdDismissed: () -> Unit = {}
    )
}
