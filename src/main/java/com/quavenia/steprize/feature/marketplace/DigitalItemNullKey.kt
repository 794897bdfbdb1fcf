/*
 * Function object that ignores its argument and always returns null.
 */
package com.quavenia.steprize.feature.marketplace

object DigitalItemNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
