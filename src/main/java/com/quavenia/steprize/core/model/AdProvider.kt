package com.quavenia.steprize.core.model

import android.app.Activity
import android.content.Context

/**
 * Interface for rewarded ad providers.
 */
interface AdProvider {

    /**
     * Initialize the ad SDK.
     */
    suspend fun initialize(context: Context)

    /**
     * Load a rewarded ad.
     */
    suspend fun loadRewardedAd()

    /**
     * Check if a rewarded ad is loaded and showable.
     */
    fun isRewardedAdLoaded(): Boolean

    /**
     * Show a rewarded ad to the user.
     *
     * @param activity The activity to present the ad from.
     * @param onRewardEarned Called when the user earns the reward.
     * @param onAdFailedToShow Called when the ad cannot be shown.
     * @param onAdDismissed Called when the user closes the ad.
     */
    suspend fun showRewardedAd(
        activity: Activity,
        onRewardEarned: () -> Unit,
        onAdFailedToShow: () -> Unit,
        onAdDismissed: () -> Unit
    )

    /**
     * Release resources.
     */
    fun release()
}
