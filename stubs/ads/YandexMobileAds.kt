/*
 * Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads.*), which no registry reachable here serves: only the
 * classes and members the app calls. It fills no ad: every load fails with "no fill". Tests alone may set
 * [com.yandex.mobile.ads.rewarded.RewardedAdLoader.fillForTests].
 */
package com.yandex.mobile.ads.common

import android.content.Context

class AdError(val description: String)

class AdRequestError(val code: Int, val description: String) {
    companion object {
        const val NO_FILL = 4
    }
}

class AdRequest private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build(): AdRequest = AdRequest(adUnitId)
    }
}

interface ImpressionData

fun interface InitializationListener {
    fun onInitializationCompleted()
}

object YandexAds {
    @JvmStatic
    fun initialize(context: Context, listener: InitializationListener) {
        listener.onInitializationCompleted()
    }
}
