/*
 * Marketplace feedback: a string resource id plus its format arguments, marked as either a success
 * or an error.
 */
package com.quavenia.steprize.feature.marketplace

import androidx.annotation.StringRes

sealed interface MarketplaceMessage {
    data class Success(@StringRes val resId: Int, val args: List<Any> = emptyList()) : MarketplaceMessage
    data class Error(@StringRes val resId: Int, val args: List<Any> = emptyList()) : MarketplaceMessage
}
