/*
 * Wraps the Yandex Mobile Ads SDK behind AdProvider with the same single-ad lifecycle as the AdMob
 * provider. initialize only stores the application context and makes no SDK setup call.
 * loadRewardedAd fetches one ad into the rewardedAd slot, using a RewardedAdLoader that is created
 * on the first load and reused afterwards. showRewardedAd plays the ad and clears the slot when
 * the ad is dismissed or fails to show. A missing ad, like a failed show, triggers
 * onAdFailedToShow followed by onAdDismissed.
 */
package com.quavenia.steprize.ads

import android.app.Activity
import android.content.Context
import com.quavenia.steprize.core.model.AdProvider
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import timber.log.Timber

class YandexAdsProvider : AdProvider {
    private var appContext: Context? = null
    private var rewardedAd: RewardedAd? = null
    /**
     * Created by getLoader on the first load and reused for later loads; release drops it, so the
     * next load builds a new one.
     */
    private var rewardedAdLoader: RewardedAdLoader? = null

    companion object {
        private const val REWARDED_AD_UNIT_ID = "R-M-XXXXXXXX-X"
    }

    override suspend fun initialize(context: Context) {
        // Only the first context is kept, and later calls do nothing.
        if (appContext != null) return
        appContext = context.applicationContext
        Timber.d("YandexAdsProvider initialized")
    }

    override fun isRewardedAdLoaded(): Boolean {
        return rewardedAd != null
    }

    override suspend fun loadRewardedAd() {
        // Returning early here keeps getLoader from throwing when initialize has not run.
        if (appContext == null) return
        val adRequestConfiguration = AdRequest.Builder(REWARDED_AD_UNIT_ID).build()
        // The listener fires after this returns, and isRewardedAdLoaded stays false until
        // onAdLoaded stores the ad.
        getLoader().loadAd(adRequestConfiguration, object : RewardedAdLoadListener {
            override fun onAdLoaded(ad: RewardedAd) {
                Timber.d("Yandex rewarded ad loaded.")
                rewardedAd = ad
            }

            override fun onAdFailedToLoad(error: AdRequestError) {
                Timber.e("Yandex ad failed to load: ${error.code} ${error.description}")
                rewardedAd = null
            }
        })
    }

    override fun release() {
        try {
            // The listener is detached before the ad is dropped, so the old ad cannot call the
            // previous caller's lambdas.
            rewardedAd?.setAdEventListener(null)
            rewardedAdLoader = null
            rewardedAd = null
        } catch (e: Exception) {
        }
    }

    override suspend fun showRewardedAd(
        activity: Activity,
        onRewardEarned: () -> Unit,
        onAdFailedToShow: () -> Unit,
        onAdDismissed: () -> Unit
    ) {
        // The event listener is replaced on every show, so only the latest caller's lambdas are
        // invoked.
        rewardedAd?.let { ad ->
            ad.setAdEventListener(object : RewardedAdEventListener {
                override fun onAdShown() {
                }

                override fun onAdFailedToShow(error: AdError) {
                    Timber.e("Yandex ad failed to show: ${error.description}")
                    rewardedAd = null
                    // Explicit invoke so the lambda parameters are called, not this listener's methods
                    onAdFailedToShow.invoke()
                    onAdDismissed.invoke()
                }

                override fun onAdDismissed() {
                    // Emptying the slot means a new load is needed before the next show.
                    rewardedAd = null
                    onAdDismissed.invoke()
                }

                override fun onAdClicked() {
                }

                override fun onAdImpression(impressionData: ImpressionData?) {
                }

                override fun onRewarded(reward: Reward) {
                    // The reward is reported on its own callback, and the caller still learns that
                    // the ad closed only through onAdDismissed.
                    onRewardEarned()
                }
            })
            ad.show(activity)
        } ?: run {
            // This is the same failure-then-dismissed pair as a failed show, so callers get one
            // consistent end signal.
            onAdFailedToShow()
            onAdDismissed()
        }
    }

    private fun getLoader(): RewardedAdLoader {
        // Throws IllegalStateException if called before initialize has stored a context.
        val context = appContext ?: error("YandexAdsProvider not initialized")
        if (rewardedAdLoader == null) {
            rewardedAdLoader = RewardedAdLoader(context)
        }
        return rewardedAdLoader!!
    }
}
