/*
 * Binds a gift box into a no-argument callback that passes only its id to the view model.
 */
package com.quavenia.steprize.feature.inventory

import com.quavenia.steprize.core.database.entity.UserGiftBoxEntity

class UseGiftBoxAction(
    private val viewModel: InventoryViewModel,
    private val box: UserGiftBoxEntity,
) : () -> Unit {
    override fun invoke() {
        viewModel.useGiftBox(box.id)
    }
}
