/*
 * Maps a list index to the key of that thread, for index-based lazy lists.
 */
package com.quavenia.steprize.ui.admin

internal fun SupportTicketsItemKey(
    key: (SupportThread) -> Any,
    items: List<SupportThread>,
): (Int) -> Any = { index: Int -> key(items[index]) }
