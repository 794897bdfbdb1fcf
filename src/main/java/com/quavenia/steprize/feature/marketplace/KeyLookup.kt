/*
 * Maps an index to the non-null key computed for the Shoe at that index.
 */
package com.quavenia.steprize.feature.marketplace

import com.quavenia.steprize.core.model.Shoe

class KeyLookup(
    private val key: (Shoe) -> Any,
    private val items: List<Shoe>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
