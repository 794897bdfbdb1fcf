/*
 * Ignores whatever it receives and returns null for every input, just like DigitalItemNullKey.
 */
package com.quavenia.steprize.feature.marketplace

object NullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
