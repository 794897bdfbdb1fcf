/*
 * Maps a list index to a key by applying key to items[index].
 */
package com.quavenia.steprize.ui.profile

class LanguageItemKey(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
