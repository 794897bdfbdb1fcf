/*
 * Turns a list index into a TieredShoeCard bound to the marketplace UI state, wiring its three
 * callbacks to watching an ad, buying with ads and opening the payment sheet.
 */
package com.quavenia.steprize.feature.marketplace

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.quavenia.steprize.core.model.Shoe

// Renders the shoe at the given index as a tiered shoe card.
class ShoeItemContent(
    private val items: List<Shoe>,
    private val viewModel: MarketplaceViewModel,
    private val uiStateDelegate: State<MarketplaceUiState>,
    private val selectedShoeForPaymentDelegate: MutableState<Shoe?>,
    private val showPaymentSheetDelegate: MutableState<Boolean>,
) {
    /**
     * Reads uiStateDelegate.value during composition, so any change to the UI state recomposes
     * this item.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val shoe = items[index]
        TieredShoeCard(
            shoe,
            uiStateDelegate.value.adViewsWatched,
            uiStateDelegate.value.isPurchasing,
            uiStateDelegate.value.activeShoeExpiry,
            uiStateDelegate.value.dailyNitroCount,
            { viewModel.watchAd(shoe) },
            { viewModel.purchaseWithAds(shoe) },
            {
                // Both writes go to state owned by the caller, so the payment sheet it then shows
                // can read which shoe was chosen.
                selectedShoeForPaymentDelegate.value = shoe
                showPaymentSheetDelegate.value = true
            },
        )
    }
}
