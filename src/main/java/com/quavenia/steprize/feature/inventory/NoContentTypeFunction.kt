/*
 * Returns null as the content type for any item it is given.
 */
package com.quavenia.steprize.feature.inventory

object NoContentTypeFunction : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
