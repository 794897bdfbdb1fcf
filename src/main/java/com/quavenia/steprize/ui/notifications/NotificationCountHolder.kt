package com.quavenia.steprize.ui.notifications

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The unread count shared by the notifications list and the top bar badge.
 */
object NotificationCountHolder {
    private val _count = MutableStateFlow(0)
    val count: StateFlow<Int> = _count.asStateFlow()

    fun update(count: Int) {
        _count.value = count
    }
}
