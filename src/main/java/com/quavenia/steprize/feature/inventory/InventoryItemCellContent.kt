package com.quavenia.steprize.feature.inventory

import com.quavenia.steprize.core.model.UserInventoryItem

import unnamed.ComposerDefaults
import unnamed.ComposerImpl
import unnamed.ComposerScope
import unnamed.LazyItemScopeLike

/**
 * Draws one inventory row. Each entry of items at the given index must be a UserInventoryItem.
 */
class InventoryItemCellContent(
    private val items: List<Any?>,
    private val viewModel: InventoryViewModel,
) : (LazyItemScopeLike, Int, ComposerScope, Int) -> Unit {
    override fun invoke(scope: LazyItemScopeLike, index: Int, composer: ComposerScope, flags: Int) {
        var dirty = flags
        // Bits 0x6 hold the scope state. When they are 0 it is checked here: 4 if changed, 2 if
        // not. Bits 0x30 do the same for index with 32 and 16.
        if ((flags and 6) == 0) {
            dirty = (if ((composer as ComposerImpl).g(scope)) 4 else 2) or flags
        }
        if ((flags and 0x30) == 0) {
            dirty = dirty or (if ((composer as ComposerImpl).e(index)) 32 else 16)
        }
        // Nothing changed: skip the cell if the composer allows it
        if ((dirty and 0x93) == 146) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.A()) {
                composerImpl.R()
                return
            }
        }
        // This is reached when the mask differs. For example, a changed index gives 0x80|0x20|0x02
        // = 0xA2, and 0xA2 and 0x93 is 0x82, not 146.
        val item = items[index] as UserInventoryItem
        val composerImpl = composer as ComposerImpl
        composerImpl.X(800668844)
        val empty = ComposerDefaults.empty
        val btnInvalidated = composerImpl.i(viewModel) or composerImpl.i(item)
        var btnNext = composerImpl.L()
        var btnSkip = false
        if (!btnInvalidated) {
            if (btnNext !== empty) {
                btnSkip = true
            }
        }
        if (!btnSkip) {
            btnNext = ActivateShoeAction(viewModel, item)
            composerImpl.i0(btnNext)
        }
        val onActivate = btnNext as () -> Unit
        // This follows the same rebuild rule as the activate handler, written as a single
        // condition.
        val repairInvalidated = composerImpl.i(viewModel) or composerImpl.i(item)
        var repairNext = composerImpl.L()
        if (repairInvalidated || repairNext === empty) {
            repairNext = RepairShoeAction(viewModel, item)
            composerImpl.i0(repairNext)
        }
        InventoryItemCard(item, onActivate, repairNext as () -> Unit, null, 0, null, composer, 221184, 8)
        composerImpl.q(false)
    }
}
