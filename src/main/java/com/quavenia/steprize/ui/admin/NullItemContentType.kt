/*
 * A content-type function that returns null for whatever item it is given.
 */
package com.quavenia.steprize.ui.admin

internal object NullItemContentType : (Any?) -> Nothing? {
    override fun invoke(obj: Any?) = null
}
