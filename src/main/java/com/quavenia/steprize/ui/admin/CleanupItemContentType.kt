/*
 * Turns an item-to-content-type function into a lookup by index over items.
 */
package com.quavenia.steprize.ui.admin

class CleanupItemContentType(
    val contentType: (Any?) -> Any?,
    val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
