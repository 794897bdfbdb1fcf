/* Stand-in for the Yandex Mobile Ads SDK: see YandexMobileAds.kt. */
package com.yandex.mobile.ads.rewarded

import android.app.Activity
import android.content.Context
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

interface Reward {
    val amount: Int
    val type: String
}

interface RewardedAdEventListener {
    fun onAdShown()
    fun onAdFailedToShow(error: AdError)
    fun onAdDismissed()
    fun onAdClicked()
    fun onAdImpression(impressionData: ImpressionData?)
    fun onRewarded(reward: Reward)
}

interface RewardedAdLoadListener {
    fun onAdLoaded(ad: RewardedAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

interface RewardedAd {
    fun setAdEventListener(listener: RewardedAdEventListener?)
    fun show(activity: Activity)
}

/** A filled ad exists only when a test set [fillForTests]; showing it earns one reward, then closes. */
class RewardedAdLoader(private val context: Context) {
    fun loadAd(adRequest: AdRequest, listener: RewardedAdLoadListener) {
        if (fillForTests) listener.onAdLoaded(FilledAd())
        else listener.onAdFailedToLoad(AdRequestError(AdRequestError.NO_FILL, "No fill"))
    }

    private class FilledAd : RewardedAd {
        private var listener: RewardedAdEventListener? = null
        override fun setAdEventListener(listener: RewardedAdEventListener?) { this.listener = listener }
        override fun show(activity: Activity) {
            listener?.onAdShown()
            listener?.onRewarded(object : Reward {
                override val amount = 1
                override val type = "reward"
            })
            listener?.onAdDismissed()
        }
    }

    companion object {
        @JvmField var fillForTests = false
    }
}
