/*
 * A function object that yields null for every argument, usable as a default key or content type.
 */
package com.quavenia.steprize.ui.admin

internal object ThreadDetailItemNoKey : (Any?) -> Nothing? {
    override fun invoke(it: Any?): Nothing? = null
}
