/*
 * Binds two ad provider implementations to the same AdProvider type in the app-wide component. The
 * AdMobAds and YandexAds qualifiers tell them apart, and AdManagerImpl is bound as the AdManager.
 */
package com.quavenia.steprize.di

import com.quavenia.steprize.ads.AdManagerImpl
import com.quavenia.steprize.ads.AdMobProvider
import com.quavenia.steprize.ads.YandexAdsProvider
import com.quavenia.steprize.core.model.AdManager
import com.quavenia.steprize.core.model.AdProvider
import com.quavenia.steprize.di.qualifier.AdMobAds
import com.quavenia.steprize.di.qualifier.YandexAds

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class AdModule {
    
    /**
     * Without distinct qualifiers, the two AdProvider bindings would clash as duplicates, so each
     * injection site must carry the matching annotation.
     */
    @Binds
    @AdMobAds
    abstract fun bindAdMobProvider(adMobProvider: AdMobProvider): AdProvider
    
    @Binds
    @YandexAds
    abstract fun bindYandexProvider(yandexAdsProvider: YandexAdsProvider): AdProvider
    
    @Binds
    abstract fun bindAdManager(adManagerImpl: AdManagerImpl): AdManager
}
