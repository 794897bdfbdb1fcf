/*
 * Maps a list index to the content type of the Shoe there; an out-of-range index throws.
 */
package com.quavenia.steprize.feature.marketplace

import com.quavenia.steprize.core.model.Shoe

class ContentTypeLookup(
    private val contentType: (Shoe) -> Any?,
    private val items: List<Shoe>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
