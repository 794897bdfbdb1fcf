/*
 * Holds every value the marketplace screen shows as one immutable snapshot, so any change needs a
 * new instance, such as one made with copy(); the defaults describe the screen before data
 * arrives.
 */
package com.quavenia.steprize.feature.marketplace

import com.quavenia.steprize.core.model.DigitalItem
import com.quavenia.steprize.core.model.Shoe

/**
 * The three dialog flags are separate booleans, so nothing here stops several being true at once;
 * message and activeShoeExpiry stay null until set.
 */
data class MarketplaceUiState(
    val shoes: List<Shoe> = emptyList(),
    val digitalItems: List<DigitalItem> = emptyList(),
    val isLoading: Boolean = false,
    val isPurchasing: Boolean = false,
    val coinBalance: Double = 0.0,
    val adViewsWatched: Int = 0,
    val dailyNitroCount: Int = 0,
    val activeShoeExpiry: Long? = null,
    val message: MarketplaceMessage? = null,
    val username: String = "Runner",
    val m10Number: String = "500000000",
    val usdAznRate: Double = 1.70,
    val showAdFallbackDialog: Boolean = false,
    val showNitroFallbackDialog: Boolean = false,
    val showBanDialog: Boolean = false,
)
