/*
 * Turns a per-message content-type function into an index-based one by first looking up
 * messages[index].
 */
package com.quavenia.steprize.ui.admin

import com.quavenia.steprize.core.model.SupportMessage

internal fun ThreadDetailItemContentType(
    contentType: (SupportMessage) -> Any?,
    messages: List<SupportMessage>,
): (Int) -> Any? = { index: Int -> contentType(messages[index]) }
