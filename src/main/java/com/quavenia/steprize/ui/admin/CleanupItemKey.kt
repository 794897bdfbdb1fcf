/*
 * Turns an item-to-key function into a key lookup by index over items.
 */
package com.quavenia.steprize.ui.admin

class CleanupItemKey(
    val key: (Any?) -> Any,
    val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
