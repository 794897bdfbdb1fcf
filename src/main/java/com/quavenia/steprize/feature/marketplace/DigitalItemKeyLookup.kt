/*
 * Maps an index to the non-null key of the DigitalItem at items[index]; a bad index throws.
 */
package com.quavenia.steprize.feature.marketplace

import com.quavenia.steprize.core.model.DigitalItem

class DigitalItemKeyLookup(
    private val key: (DigitalItem) -> Any,
    private val items: List<DigitalItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
