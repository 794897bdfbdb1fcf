/*
 * Draws one inventory item card at a lazy-list index and wires its activate and repair callbacks
 * to the view model.
 */
package com.quavenia.steprize.feature.inventory

import com.quavenia.steprize.core.model.UserInventoryItem

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class InventoryItemCellContent(
    private val items: List<Any?>,
    private val viewModel: InventoryViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index] as UserInventoryItem
        // Remembered by view model and item, so recomposition keeps the same callback until either
        // one changes.
        val onActivate = remember(viewModel, item) { ActivateShoeAction(viewModel, item) }
        val repairNext = remember(viewModel, item) { RepairShoeAction(viewModel, item) }
        // No boost is offered here: the count is zero and onBoost is null.
        InventoryItemCard(item, onActivate, repairNext, boostCount = 0, onBoost = null)
    }
}
