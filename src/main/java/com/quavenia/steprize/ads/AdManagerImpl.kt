/*
 * Routes rewarded-ad requests across two AdProvider instances, preferring the primary and using
 * the fallback when the primary has no ad loaded or reports a failure to show. Work runs as
 * coroutines on a main-thread scope, and both providers are initialized at construction and loaded
 * together. Dismissal callbacks and the no-ad path call loadAd, so a later request has a fresh
 * chance at a loaded ad.
 */
package com.quavenia.steprize.ads

import android.app.Activity
import android.content.Context
import com.quavenia.steprize.core.model.AdManager
import com.quavenia.steprize.core.model.AdProvider
import com.quavenia.steprize.di.qualifier.AdMobAds
import com.quavenia.steprize.di.qualifier.YandexAds
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Ad manager implementation with waterfall fallback strategy.
 *
 * Priority order:
 * 1. AdMob - Primary source
 * 2. Yandex - Fallback source (when AdMob has no ad loaded or fails to show)
 */
class AdManagerImpl(
    @ApplicationContext private val context: Context,
    @AdMobAds private val primaryProvider: AdProvider,
    @YandexAds private val fallbackProvider: AdProvider
) : AdManager {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later loads and shows
     * still run.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    init {
        // Initialization is launched, not awaited, so isAdLoaded or loadAd may run before either
        // provider is ready.
        scope.launch {
            primaryProvider.initialize(context)
            fallbackProvider.initialize(context)
        }
    }

    override fun isAdLoaded(): Boolean {
        // True if either provider holds an ad, so it does not say which one showRewardedAd will
        // use.
        return primaryProvider.isRewardedAdLoaded() || fallbackProvider.isRewardedAdLoaded()
    }

    override fun loadAd() {
        scope.launch {
            // The fallback loads even when the primary succeeds, so it is ready if the primary
            // later fails to show.
            primaryProvider.loadRewardedAd()
            fallbackProvider.loadRewardedAd()
        }
    }

    override fun showRewardedAd(
        activity: Activity,
        onRewardEarned: () -> Unit,
        onAdFailedToLoad: () -> Unit,
        onAdDismissed: () -> Unit
    ) {
        scope.launch {
            // Try AdMob first (primary)
            if (primaryProvider.isRewardedAdLoaded()) {
                Timber.d("Showing AdMob rewarded ad")
                primaryProvider.showRewardedAd(
                    activity = activity,
                    onRewardEarned = onRewardEarned,
                    onAdFailedToShow = {
                        Timber.d("AdMob failed, falling back to Yandex")
                        scope.launch {
                            // The provider callback is not itself a coroutine, so the suspend
                            // showFallbackAd is relaunched in scope; the fallback is shown here
                            // without first checking that it has an ad loaded.
                            showFallbackAd(activity, onRewardEarned, onAdFailedToLoad, onAdDismissed)
                        }
                    },
                    onAdDismissed = {
                        loadAd()
                        onAdDismissed()
                    }
                )
                return@launch
            }

            // Fallback to Yandex
            if (fallbackProvider.isRewardedAdLoaded()) {
                Timber.d("Showing Yandex rewarded ad (fallback)")
                showFallbackAd(activity, onRewardEarned, onAdFailedToLoad, onAdDismissed)
                return@launch
            }

            // No ad available
            Timber.w("No rewarded ad available from any provider")
            // The caller receives both onAdFailedToLoad and onAdDismissed, so UI waiting on
            // dismissal still closes.
            loadAd()
            onAdFailedToLoad()
            onAdDismissed()
        }
    }

    private suspend fun showFallbackAd(
        activity: Activity,
        onRewardEarned: () -> Unit,
        onAdFailedToLoad: () -> Unit,
        onAdDismissed: () -> Unit
    ) {
        // A fallback show failure ends the same way as the no-ad case: reload, then both failure
        // and dismissal callbacks.
        fallbackProvider.showRewardedAd(
            activity = activity,
            onRewardEarned = onRewardEarned,
            onAdFailedToShow = {
                loadAd()
                onAdFailedToLoad()
                onAdDismissed()
            },
            onAdDismissed = {
                loadAd()
                onAdDismissed()
            }
        )
    }

    fun release() {
        primaryProvider.release()
        fallbackProvider.release()
    }
}
