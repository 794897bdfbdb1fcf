package com.quavenia.steprize.ads

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private val ads = AdManagerImpl(ApplicationProvider.getApplicationContext(), AdMobProvider(), YandexAdsProvider())
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun noFill() {
        RewardedAdLoader.fillForTests = false
    }

    private fun request(): List<String> {
        ads.loadAd()
        ShadowLooper.idleMainLooper()
        val calls = mutableListOf<String>()
        ads.showRewardedAd(activity, { calls += "reward" }, { calls += "failed" }, { calls += "dismissed" })
        ShadowLooper.idleMainLooper()
        return calls
    }

    @Test
    fun withoutAdMobFillTheYandexAdShowsAndWithNoFillAtAllTheRequestFailsThenEnds() {
        assertEquals(listOf("failed", "dismissed"), request())

        RewardedAdLoader.fillForTests = true
        assertEquals(listOf("reward", "dismissed"), request())
    }
}
