/*
 * Qualifier that selects the Yandex-backed AdProvider binding declared in AdModule.
 */
package com.quavenia.steprize.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class YandexAds
