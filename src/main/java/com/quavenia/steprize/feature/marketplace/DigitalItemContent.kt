package com.quavenia.steprize.feature.marketplace

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.quavenia.steprize.core.model.DigitalItem

// Renders the digital item at the given index; the card is affordable when the coin balance covers the price.
class DigitalItemContent(
    private val items: List<DigitalItem>,
    private val viewModel: MarketplaceViewModel,
    private val uiStateDelegate: State<MarketplaceUiState>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // stringResource only works during composition, so the message is resolved here, not
        // inside the click lambda.
        val purchaseMsg = stringResource(R.string.purchase_request_format, item.name)
        // An equal balance counts as affordable, e.g. 100 coins buys a 100-coin item.
        DigitalItemCard(
            item,
            uiStateDelegate.value.coinBalance >= item.price,
            uiStateDelegate.value.isPurchasing,
            { viewModel.purchaseDigitalItem(item, purchaseMsg) },
        )
    }
}
