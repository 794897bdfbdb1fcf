/*
 * Adapts a per-thread content-type function to the index-based form that lazy lists take.
 */
package com.quavenia.steprize.ui.admin

internal fun SupportTicketsItemContentType(
    contentType: (SupportThread) -> Any?,
    items: List<SupportThread>,
): (Int) -> Any? = { index: Int -> contentType(items[index]) }
