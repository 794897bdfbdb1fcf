/*
 * Maps the BillingHandler interface to BillingManager in the app-wide component, so code that
 * injects BillingHandler receives a BillingManager.
 */
package com.quavenia.steprize.di

import com.quavenia.steprize.billing.BillingManager
import com.quavenia.steprize.core.model.BillingHandler

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class BillingModule {
    @Binds
    abstract fun bindBillingHandler(billingManager: BillingManager): BillingHandler
}
