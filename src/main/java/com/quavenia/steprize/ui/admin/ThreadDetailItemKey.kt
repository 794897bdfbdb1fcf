/*
 * Turns a per-message key function into an index-based one, and the index must lie within
 * messages.
 */
package com.quavenia.steprize.ui.admin

import com.quavenia.steprize.core.model.SupportMessage

internal fun ThreadDetailItemKey(
    key: (SupportMessage) -> Any,
    messages: List<SupportMessage>,
): (Int) -> Any = { index: Int -> key(messages[index]) }
