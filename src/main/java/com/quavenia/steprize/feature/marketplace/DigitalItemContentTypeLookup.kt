/*
 * Maps an index to contentType applied to the DigitalItem at items[index]; an index outside the
 * list throws.
 */
package com.quavenia.steprize.feature.marketplace

import com.quavenia.steprize.core.model.DigitalItem

class DigitalItemContentTypeLookup(
    private val contentType: (DigitalItem) -> Any?,
    private val items: List<DigitalItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
