/*
 * Binds one inventory item into a no-argument callback that activates it through the view model.
 */
package com.quavenia.steprize.feature.inventory

import com.quavenia.steprize.core.model.UserInventoryItem

class ActivateShoeAction(
    private val viewModel: InventoryViewModel,
    private val item: UserInventoryItem,
) : () -> Unit {
    override fun invoke() {
        viewModel.activateShoe(item)
    }
}
