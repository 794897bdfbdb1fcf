/*
 * Data class holding one support thread's summary fields alongside its full list of messages.
 */
package com.quavenia.steprize.ui.support

import com.quavenia.steprize.core.model.SupportMessage

data class SupportThread(
    val threadId: String,
    val userName: String,
    val lastMessage: String,
    val lastTime: String,
    val unread: Boolean,
    val messages: List<SupportMessage>
)
