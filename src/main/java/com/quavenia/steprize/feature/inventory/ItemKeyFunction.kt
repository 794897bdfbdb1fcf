/*
 * Maps a list index to the key of the item stored there.
 */
package com.quavenia.steprize.feature.inventory

class ItemKeyFunction(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
