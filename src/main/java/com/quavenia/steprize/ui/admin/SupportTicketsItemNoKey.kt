/*
 * A function object that returns null for any argument, usable as a default key or content type.
 */
package com.quavenia.steprize.ui.admin

internal object SupportTicketsItemNoKey : (Any?) -> Nothing? {
    override fun invoke(it: Any?): Nothing? = null
}
