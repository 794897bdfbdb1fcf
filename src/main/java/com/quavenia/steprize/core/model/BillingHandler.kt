/*
 * Contract for launching a product purchase or subscription from an activity, with success events
 * and pro status exposed as flows.
 */
package com.quavenia.steprize.core.model

import android.app.Activity
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface BillingHandler {
    val purchaseSuccessEvent: SharedFlow<String>
    val isPro: StateFlow<Boolean>
    fun launchBillingFlow(activity: Activity, productId: String, isSubscription: Boolean)
}
