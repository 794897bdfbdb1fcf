package com.quavenia.steprize.ui.admin

// Default content type for cleanup list items: every item has none.
object CleanupNullContentType : (Any?) -> Nothing? {
    /**
     * Because this is a singleton, the same function instance is passed on every recomposition.
     */
    override fun invoke(item: Any?) = null
}
