package com.quavenia.steprize.ui.profile

// Default per-item lambda for the language list: always yields null.
object LanguageItemNullKey : Function1<Any?, Nothing?> {
    /**
     * Ignores its argument, so every item maps to the same null.
     */
    override fun invoke(item: Any?): Nothing? = null
}
