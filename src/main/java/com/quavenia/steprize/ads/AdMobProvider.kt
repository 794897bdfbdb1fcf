/*
 * Wraps the AdMob SDK behind AdProvider so the app can load and show one rewarded ad at a time.
 * initialize must run first, because it stores the application context that loadRewardedAd needs;
 * without it, loading does nothing. A successful load fills the single rewardedAd slot that
 * isRewardedAdLoaded reports on. Dismissing the ad or failing to show it empties the slot again,
 * so each view needs a fresh load. SDK calls are switched to the main thread, and the dismissal
 * path and both failure paths all end by calling onAdDismissed.
 */
package com.quavenia.steprize.ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import com.quavenia.steprize.core.model.AdProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class AdMobProvider : AdProvider {
    /**
     * Holds the application context, not the Activity passed in; null means initialize has not run
     * yet.
     */
    private var appContext: Context? = null
    /**
     * The one loaded ad. It is null before a load succeeds and again after the ad is dismissed,
     * fails to show or is released.
     */
    private var rewardedAd: RewardedAd? = null
    private var isInitializing = false

    companion object {
        private const val REWARDED_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    }

    override suspend fun initialize(context: Context) {
        // Repeated calls return early, so MobileAds.initialize runs at most once per instance.
        if (appContext != null || isInitializing) return
        isInitializing = true
        appContext = context.applicationContext

        withContext(Dispatchers.Main) {
            MobileAds.initialize(appContext!!) {
                Timber.d("AdMob initialized")
            }
        }
        Timber.d("AdMobProvider initialized")
    }

    override fun isRewardedAdLoaded(): Boolean = rewardedAd != null

    override suspend fun loadRewardedAd() {
        // Without a stored context this returns without loading and without reporting an error.
        appContext?.let { context ->
            val adRequest = AdRequest.Builder().build()
            // RewardedAd.load answers later through the callback, so this method returns before
            // the ad is ready and callers check isRewardedAdLoaded.
            withContext(Dispatchers.Main) {
                RewardedAd.load(context, REWARDED_AD_UNIT_ID, adRequest, object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Timber.e("AdMob ad failed to load: ${loadAdError.message}")
                        rewardedAd = null
                    }

                    override fun onAdLoaded(ad: RewardedAd) {
                        Timber.d("AdMob rewarded ad loaded.")
                        // Attaches custom data to the loaded ad so that server-side reward
                        // verification carries this string.
                        val ssvOptions = ServerSideVerificationOptions.Builder()
                            .setCustomData("steprize_admob_reward")
                            .build()
                        ad.serverSideVerificationOptions = ssvOptions
                        rewardedAd = ad
                    }
                })
            }
        }
    }

    override suspend fun showRewardedAd(
        activity: Activity,
        onRewardEarned: () -> Unit,
        onAdFailedToShow: () -> Unit,
        onAdDismissed: () -> Unit
    ) {
        // The callback is set before show so that dismissal and show-failure events clear the slot
        // and reach the caller's lambdas.
        rewardedAd?.let { ad ->
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Clearing the slot makes isRewardedAdLoaded false, so each loaded ad is shown
                    // at most once.
                    rewardedAd = null
                    onAdDismissed()
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    Timber.e("AdMob ad failed to show: ${error.message}")
                    rewardedAd = null
                    onAdFailedToShow()
                    // Dismissal is reported after a failure too, so callers can treat
                    // onAdDismissed as the single end signal.
                    onAdDismissed()
                }

                override fun onAdShowedFullScreenContent() {
                }

                override fun onAdClicked() {
                }

                override fun onAdImpression() {
                }
            }
            withContext(Dispatchers.Main) {
                ad.show(activity) { rewardItem ->
                    Timber.d("AdMob reward earned: ${rewardItem.amount} ${rewardItem.type}")
                    onRewardEarned()
                }
            }
        } ?: run {
            // With no ad loaded, this reports failure and then dismissal at once, in the same
            // order as the show-failure path.
            onAdFailedToShow()
            onAdDismissed()
        }
    }

    override fun release() {
        // Detaches the callback so a released ad cannot invoke the last caller's lambdas.
        rewardedAd?.fullScreenContentCallback = null
        rewardedAd = null
    }
}
